package ads.baidu.error

import ad.strings.CharAppenderHolder
import ad.text.FieldAppenders
import app.util.StringLookup

open class ApiError(
    val errorCode: Int,
    val errorMessage: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringLookup.decode("", ""))
        FieldAppenders.appendIntAndPair(builder, errorCode, "", "")
        return CharAppenderHolder.appendClosing(builder, errorMessage, ')')
    }
}
