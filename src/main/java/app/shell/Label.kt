/*
 * Holds one nullable string, dataString, with no other state or behavior.
 */
package app.shell

class Label(
    val dataString: String?,
)
