package app.address

import app.core.TextJoiner
import app.text.FieldAppenders
import app.util.StringLookup

data class Province(
    val province: String,
    val citys: List<City?>?,
    var state: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringLookup.decode("", ""))
        FieldAppenders.appendStringPair(builder, province, "", "")
        return TextJoiner.appendFlagAndChar(
            builder.append(citys).append(StringLookup.decode("", "")),
            state,
            ')'
        )
    }
}
