/*
 * Holds a response code, message and record batch, and builds its text form by interleaving
 * decoded label strings with the field values.
 */
package app.address

import app.util.StringLookup
import ad.text.FieldAppenders

data class ApiResponse(
    val code: Int?,
    val msg: String?,
    var data: RecordBatch?
) {
    override fun toString(): String = buildString {
        append(StringLookup.decode("", ""))
        append(code)
        append(StringLookup.decode("", ""))
        // 追加msg及其后的分隔文本
        FieldAppenders.appendField(this, msg, "", "")
        append(data)
        append(')')
    }
}
