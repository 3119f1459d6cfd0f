/*
 * Holds a reward's name and integer amount, and builds its toString text through StringAppender,
 * ending with the amount passed to appendClosing with ')'.
 */
package ads.baidu.loader

import ad.text.StringAppender
import app.util.StringDecoder

data class RewardItem(
    val rewardName: String,
    val rewardAmount: Int,
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        StringAppender.appendStringPair(sb, rewardName, "", "")
        return StringAppender.appendClosing(sb, rewardAmount, ')')
    }
}
