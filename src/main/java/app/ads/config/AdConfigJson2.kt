/*
 * Converts ParallelConfig to and from org.json objects. fromJson reads two integers and an
 * optional array of ad configs, parsing each entry with parseAdConfig. toJson writes the same
 * three fields back.
 */
package app.ads.config

import app.util.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A null or malformed input makes the parser throw JSONException, and the function then returns
 * null.
 */
fun fromJson(json: String?): ParallelConfig? {
    return try {
        val o = JSONObject(json ?: "")
        var items: MutableList<AdConfig>? = null
        val arr = o.optJSONArray(StringDecoder.decode("", ""))
        // If the array is absent, waterfall stays null rather than becoming an empty list.
        if (arr != null) {
            items = mutableListOf()
            for (i in 0 until arr.length()) {
                // Each element is turned back into text and parsed. Entries that parseAdConfig
                // rejects are skipped, so the list can be shorter than the array.
                items.add(parseAdConfig(arr.optJSONObject(i).toString()) ?: continue)
            }
        }
        // Missing integer keys read as 0.
        ParallelConfig(
            parallelSize = o.optInt(StringDecoder.decode("", "")),
            parallelTime = o.optInt(StringDecoder.decode("", "")),
            waterfall = items
        )
    } catch (e: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun ParallelConfig.toJson(): JSONObject {
    val o = JSONObject()
    o.put(StringDecoder.decode("", ""), parallelSize)
    o.put(StringDecoder.decode("", ""), parallelTime)
    val items = JSONArray()
    // A null waterfall is written as an empty array, so a round trip turns null into an empty
    // list.
    waterfall?.forEach {
        items.put(it)
    }
    o.put(StringDecoder.decode("", ""), items)
    return o
}
