/*
 * Pairs a platform id with an optional app id and builds its text form with the shared appender
 * helpers, ending with ')'.
 */
package app.config2

import ad.text.IntAppender
import ad.text.StringAppender
import util.StringResolver

data class PlatformConfig(val platformId: Int, val platformAppId: String?) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringResolver.resolve("", ""))
        IntAppender.appendIntAndPair(sb, platformId, "", "")
        return StringAppender.appendClosing(sb, platformAppId, ')')
    }
}
