/*
 * Converts AdSessionInfo to and from org.json objects, reading and writing each field under a key
 * produced by StringDecoder.
 */
package ads.baidu.loader

import app.util.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseAdSessionInfo(json: String?): AdSessionInfo? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects with JSONException, so
        // null or malformed text returns null.
        JSONObject(json ?: "").run {
            AdSessionInfo(
                duration = optInt(StringDecoder.decode("", "")),
                platformId = optInt(StringDecoder.decode("", "")),
                platformAppId = optString(StringDecoder.decode("", "")),
                platformAdId = optString(StringDecoder.decode("", ""))
            )
        }
    } catch (e: JSONException) { null }
}

fun AdSessionInfo.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), duration)
    put(StringDecoder.decode("", ""), platformId)
    // A null value removes the key, so parsing the result back gives optString's empty string
    // rather than null.
    put(StringDecoder.decode("", ""), platformAppId)
    put(StringDecoder.decode("", ""), platformAdId)
}
