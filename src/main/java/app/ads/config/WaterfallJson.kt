/*
 * Reads and writes a Waterfall as org.json objects in the same way as WaterfallConfigJson, but
 * without a bidding time.
 */
package app.ads.config

import app.util.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object WaterfallJson {

    fun fromJson(json: String?): Waterfall? {
        var config: Waterfall? = null
        try {
            // Null or malformed input throws JSONException, which is caught below and leaves the
            // result null.
            val obj = JSONObject(json ?: "")
            // Remains null unless the array key is present.
            var waterfall: ArrayList<AdConfig>? = null
            val arr = obj.optJSONArray(StringDecoder.decode("", ""))
            if (arr != null) {
                waterfall = arrayListOf()
                for (i in 0 until arr.length()) {
                    // Null results from parseAdConfig are dropped, so the list can be shorter than
                    // the array.
                    waterfall.add(parseAdConfig(arr.optJSONObject(i).toString()) ?: continue)
                }
            }
            config = Waterfall(
                waterfall = waterfall
            )
        } catch (e: JSONException) {
        }
        return config
    }


    fun toJson(config: Waterfall): JSONObject {
        val ip = JSONObject().apply {
            val arr = JSONArray()
            config.waterfall?.forEach {
                arr.put(it)
            }
            // The array is always written, empty when waterfall is null.
            put(StringDecoder.decode("", ""), arr)
        }
        return ip
    }

}
