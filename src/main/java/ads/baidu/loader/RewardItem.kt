package ads.baidu.loader

import ending.CharAppender
import text.StringFieldAppender
import app.util.StringDecoder

data class RewardItem(
    val rewardName: String,
    val rewardAmount: Int,
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        StringFieldAppender.append(sb, rewardName, "", "")
        return CharAppender.appendAndClose(sb, rewardAmount, ')')
    }
}
