/*
 * Holds an ad session's duration, platform id and two nullable platform strings, and replaces the
 * data-class toString with one built from shared appender helpers.
 */
package ads.baidu.loader

import ad.text.IntAppender
import ad.text.StringAppender
import app.util.StringDecoder

data class AdSessionInfo(
    val duration: Int,
    val platformId: Int,
    val platformAppId: String?,
    val platformAdId: String?
) {
    override fun toString(): String {
        // Fields are appended in declaration order, and the last one goes to appendClosing
        // together with ')' to finish the text.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        IntAppender.appendIntAndPair(sb, duration, "", "")
        IntAppender.appendIntAndPair(sb, platformId, "", "")
        StringAppender.appendStringPair(sb, platformAppId, "", "")
        return StringAppender.appendClosing(sb, platformAdId, ')')
    }
}
