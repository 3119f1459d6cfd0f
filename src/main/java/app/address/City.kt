/*
 * Holds a code and a city name, and its toString builds both into one text using the shared
 * appender helpers.
 */
package app.address

import app.chars.CharAppenderHolder
import ad.text.FieldAppenders
import app.util.StringLookup

data class City(
    val code: String,
    val city: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringLookup.decode("", ""))
        FieldAppenders.appendStringPair(builder, code, "", "")
        return CharAppenderHolder.appendClosing(builder, city, ')')
    }
}
