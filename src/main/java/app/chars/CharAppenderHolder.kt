package app.chars

/** Ends a data class's text form: the last value, then the closing character. */
object CharAppenderHolder {
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, closing: Char): String =
        builder.append(value).append(closing).toString()
}
