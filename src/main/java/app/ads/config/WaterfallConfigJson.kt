/*
 * Converts WaterfallConfig to and from org.json objects, with every key supplied by StringDecoder.
 * fromJson turns parse failures into a null result, and toJson writes both fields unconditionally.
 */
package app.ads.config

import app.util.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object WaterfallConfigJson {

    fun fromJson(json: String?): WaterfallConfig? {
        var config: WaterfallConfig? = null
        try {
            // A null input becomes an empty string, which JSONObject rejects with JSONException,
            // so fromJson returns null.
            val obj = JSONObject(json ?: "")
            // optInt yields 0 when the key is missing or not numeric.
            val biddingTime = obj.optInt(StringDecoder.decode("", ""))

            // Stays null when the array key is absent, keeping a missing waterfall distinct from
            // an empty one.
            var waterfall: ArrayList<AdConfig>? = null
            val arr = obj.optJSONArray(StringDecoder.decode("", ""))
            if (arr != null) {
                waterfall = arrayListOf()
                for (i in 0 until arr.length()) {
                    // Entries for which parseAdConfig returns null are skipped by continue.
                    waterfall.add(parseAdConfig(arr.optJSONObject(i).toString()) ?: continue)
                }
            }

            config = WaterfallConfig(
                biddingTime = biddingTime,
                waterfall = waterfall
            )
        } catch (e: JSONException) {
        }
        return config
    }


    fun toJson(config: WaterfallConfig): JSONObject {
        val ip = JSONObject().apply {
            put(StringDecoder.decode("", ""), config.biddingTime)

            val arr = JSONArray()
            config.waterfall?.forEach {
                arr.put(it)
            }
            // A null waterfall is written as an empty array, so it reads back as an empty list,
            // not null.
            put(StringDecoder.decode("", ""), arr)
        }
        return ip
    }

}
