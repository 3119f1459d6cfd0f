/*
 * Models an API failure as an integer code and optional message, both rendered by toString.
 */
package ads.baidu.error

import ad.text.IntAppender
import ad.text.StringAppender
import app.util.StringLookup

open class ApiError(
    val errorCode: Int,
    val errorMessage: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringLookup.decode("", ""))
        IntAppender.appendIntAndPair(builder, errorCode, "", "")
        // The message and a closing parenthesis are appended last.
        return StringAppender.appendClosing(builder, errorMessage, ')')
    }
}
