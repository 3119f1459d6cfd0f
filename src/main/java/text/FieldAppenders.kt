package text

import app.util.StringDecoder

/** Appends a number and then a (hidden) separator to a log message being built. */
object FieldAppenders {
    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Int, text: String, key: String): StringBuilder =
        builder.append(value).append(StringDecoder.decode(text, key))
}
