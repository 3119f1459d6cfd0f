/*
 * Holds a single nullable string, exposed as dataString, with no behavior.
 */
package app.shell

class Caption(
    val dataString: String?,
)
