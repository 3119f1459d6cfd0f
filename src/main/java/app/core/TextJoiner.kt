package app.core

/** Ends a data class's text form with a flag, then the closing character. */
object TextJoiner {
    @JvmStatic
    fun appendFlagAndChar(builder: StringBuilder, flag: Boolean, closing: Char): String =
        builder.append(flag).append(closing).toString()
}
