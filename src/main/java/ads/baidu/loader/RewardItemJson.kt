/*
 * Converts RewardItem to and from org.json objects, with each key produced by StringDecoder.
 */
package ads.baidu.loader

import app.util.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseRewardItem(json: String?): RewardItem? {
    return try {
        // Null or malformed text throws JSONException and yields null; a missing name becomes an
        // empty string, and a missing or non-numeric amount becomes 0.
        JSONObject(json ?: "").run {
            RewardItem(
                rewardName = optString(StringDecoder.decode("", "")),
                rewardAmount = optInt(StringDecoder.decode("", "")),
            )
        }
    } catch (e: JSONException) { null }
}

fun RewardItem.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), rewardName)
    put(StringDecoder.decode("", ""), rewardAmount)
}
