/*
 * Converts AdInfo2, a bundle of five strings, to and from org.json objects, using StringDecoder
 * for each key.
 */
package ads.baidu.loader

import app.util.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseAdInfo2(json: String?): AdInfo2? {
    return try {
        // Null input is parsed as an empty string, which throws JSONException and returns null;
        // each absent key yields optString's empty string, so no parsed field is null.
        JSONObject(json ?: "").run {
            AdInfo2(
                deepLink = optString(StringDecoder.decode("", "")),
                coverUrl = optString(StringDecoder.decode("", "")),
                linkUrl = optString(StringDecoder.decode("", "")),
                channel = optString(StringDecoder.decode("", "")),
                taskId = optString(StringDecoder.decode("", ""))
            )
        }
    } catch (e: JSONException) { null }
}

fun AdInfo2.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), deepLink)
    put(StringDecoder.decode("", ""), coverUrl)
    put(StringDecoder.decode("", ""), linkUrl)
    put(StringDecoder.decode("", ""), channel)
    put(StringDecoder.decode("", ""), taskId)
}
