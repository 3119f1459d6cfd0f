package text

import app.util.StringDecoder

/** Builds a number format from two hidden parts and the conversion character. */
object FormatBuilder {
    @JvmStatic
    fun build(text: String, key: String, builder: StringBuilder, text2: String, key2: String, conversion: Char): String =
        builder.append(StringDecoder.decode(text, key)).append(StringDecoder.decode(text2, key2)).append(conversion).toString()
}
