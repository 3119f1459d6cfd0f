/*
 * Converts ad configurations between JSON and objects. parseAdConfig and AdConfig.toJson handle
 * one flat AdConfig. AdConfigJson reads and writes an AdSlot2 and hands its three nested sections
 * to separate readers and writers. Fields are read with opt accessors, so absent keys yield
 * defaults instead of errors. Only a JSONException aborts parsing, and it is caught and turned
 * into a null result.
 */
package app.ads.config

import app.util.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * 从Json字符串创建广告配置, 解析失败时返回null
 */
fun parseAdConfig(json: String?): AdConfig? {
    // Malformed text raises a JSONException, which is caught below, so callers receive null rather
    // than an exception.
    return try {
        val obj = JSONObject(json ?: "")
        val pId = obj.optInt(StringDecoder.decode("", ""))
        val id = obj.optString(StringDecoder.decode("", ""))
        val m = obj.optString(StringDecoder.decode("", ""))
        val pr = obj.optInt(StringDecoder.decode("", ""))
        val e = obj.optInt(StringDecoder.decode("", ""))
        AdConfig(pId, id, m, pr,e)
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}

/**
 * 将AdConfig转化为json
 */
@Throws(JSONException::class)
fun AdConfig.toJson(): JSONObject {
    // A new JSONObject is built on each call, writing the five AdConfig fields in the same order
    // parseAdConfig reads them.
    return JSONObject().apply {
        put(StringDecoder.decode("", ""),platformId)
        put(StringDecoder.decode("", ""),adId)
        put(StringDecoder.decode("", ""),model)
        put(StringDecoder.decode("", ""),price)
        put(StringDecoder.decode("", ""),enable)
    }
}

object AdConfigJson {

    fun fromJson(json: String?): AdSlot2? {
        // This stays null if a JSONException escapes the parsing below, so callers get either a
        // complete AdSlot2 or null.
        var config: AdSlot2? = null
        try {
            val obj = JSONObject(json ?: "")
            val slotId = obj.optInt(StringDecoder.decode("", ""))
            val slotName = obj.optString(StringDecoder.decode("", ""))
            val enable = obj.optInt(StringDecoder.decode("", ""))
            val globalTime = obj.optInt(StringDecoder.decode("", ""))
            val bid = obj.optJSONObject(StringDecoder.decode("", ""))
            // Each nested section is re-serialized to text and parsed by its own reader. An absent
            // section passes null instead of text.
            val biddingAD = WaterfallConfigJson.fromJson(bid?.toString())

            val price = obj.optJSONObject(StringDecoder.decode("", ""))
            val priceAD = app.ads.config.fromJson(price?.toString())

            val bottom = obj.optJSONObject(StringDecoder.decode("", ""))
            val bottomAD = WaterfallJson.fromJson(bottom?.toString())
            config = AdSlot2(
                slotId = slotId,
                slotName = slotName,
                enable = enable,
                globalTime = globalTime,
                biddingAD = biddingAD,
                priceAD = priceAD,
                bottomAD = bottomAD
            )
        } catch (e: JSONException) {
            // The exception is only printed, and control falls through to return the still-null
            // config.
            e.printStackTrace()
        }
        return config
    }


    fun toJson(config: AdSlot2): JSONObject {
        val ip = JSONObject()
        ip.put(StringDecoder.decode("", ""), config.slotId)
        ip.put(StringDecoder.decode("", ""), config.slotName)
        ip.put(StringDecoder.decode("", ""), config.enable)
        ip.put(StringDecoder.decode("", ""), config.globalTime)
        // org.json removes a key whose value is null, so absent nested sections are left out of
        // the output rather than written as null.
        ip.put(StringDecoder.decode("", ""), config.biddingAD?.let { WaterfallConfigJson.toJson(it) })
        ip.put(StringDecoder.decode("", ""), config.priceAD?.toJson())
        ip.put(StringDecoder.decode("", ""), config.bottomAD?.let { WaterfallJson.toJson(it) })
        return ip
    }
}
