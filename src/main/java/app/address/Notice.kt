package app.address

import app.chars.CharAppenderHolder
import ad.text.FieldAppenders
import app.util.StringLookup

data class Notice(
    val title: String,
    val content: String
) {
    /**
     * Builds the text from the title and content through the appender helpers and closes it after
     * the content with a parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringLookup.decode("", ""))
        FieldAppenders.appendStringPair(builder, title, "", "")
        return CharAppenderHolder.appendClosing(builder, content, ')')
    }
}
