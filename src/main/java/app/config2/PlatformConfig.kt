package app.config2

import charappender.ClosingAppender
import ad.text.IntAppender
import util.StringResolver

data class PlatformConfig(val platformId: Int, val platformAppId: String?) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringResolver.resolve("", ""))
        IntAppender.appendIntAndPair(sb, platformId, "", "")
        return ClosingAppender.appendClosing(sb, platformAppId, ')')
    }
}
