/*
 * Holds a name, a nullable list of cities that may themselves be null, and a mutable state flag,
 * with a toString that renders all three.
 */
package app.address

import app.core.TextJoiner
import ad.text.FieldAppenders
import app.util.StringLookup

data class Province(
    val name: String,
    val cities: List<City?>?,
    var state: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringLookup.decode("", ""))
        FieldAppenders.appendStringPair(builder, name, "", "")
        // The city list goes in through List.toString, ahead of the flag.
        return TextJoiner.appendFlagAndChar(
            builder.append(cities).append(StringLookup.decode("", "")),
            state,
            ')'
        )
    }
}
