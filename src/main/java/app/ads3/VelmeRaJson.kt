/*
 * Converts a VelmeRa bid to and from JSON: fromJson parses a JSON string into a bid, and toJson
 * builds a JSONObject with one entry per property.
 */
package app.ads3

import app.util.StringLookup.StringDecoder.decode
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts between VelmeRa and JSONObject.
 */
fun fromJson(json: String): VelmeRa? {
    // Returns null only when the text is not a valid JSON object. A missing or mistyped field
    // still yields a bid, because optString falls back to an empty string and optInt falls back to
    // 0.
    try {
        val jsonObject = JSONObject(json)
        val uuid = jsonObject.optString(decode("", ""))
        val slotId = jsonObject.optInt(decode("", ""))
        val platformId = jsonObject.optInt(decode("", ""))
        val adId = jsonObject.optString(decode("", ""))
        val price = jsonObject.optInt(decode("", ""))
        return VelmeRa(uuid, slotId, platformId, adId, price)
    } catch (ignored: JSONException) {
    }
    return null
}

@Throws(JSONException::class)
fun VelmeRa.toJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(decode("", ""), uuid)
    jsonObject.put(decode("", ""), slotId)
    jsonObject.put(decode("", ""), platformId)
    jsonObject.put(decode("", ""), adId)
    jsonObject.put(decode("", ""), price)
    return jsonObject
}
