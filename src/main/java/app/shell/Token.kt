package app.shell

/**
 * Holds one nullable string, dataString, set once through the constructor.
 */
class Token(
    val dataString: String?,
)
