package ads.baidu.loader

import closing.CharAppenderHolder
import text.IntFieldAppender
import text.StringFieldAppender
import app.util.StringDecoder

data class AdSessionInfo(
    val duration: Int,
    val platformId: Int,
    val platformAppId: String?,
    val platformAdId: String?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        IntFieldAppender.append(sb, duration, "", "")
        IntFieldAppender.append(sb, platformId, "", "")
        StringFieldAppender.append(sb, platformAppId, "", "")
        return CharAppenderHolder.appendAndClose(sb, platformAdId, ')')
    }
}
