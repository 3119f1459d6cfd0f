package app.ads.config

import app.util.StringDecoder
import org.json.JSONException
import org.json.JSONObject

object AdConfigJson {

    fun fromJson(json: String?): AdSlot2? {
        var config: AdSlot2? = null
        try {
            val obj = JSONObject(json ?: "")
            val slotId = obj.optInt(StringDecoder.decode("", ""))
            val slotName = obj.optString(StringDecoder.decode("", ""))
            val enable = obj.optInt(StringDecoder.decode("", ""))
            val globalTime = obj.optInt(StringDecoder.decode("", ""))
            val bid = obj.optJSONObject(StringDecoder.decode("", ""))
            val biddingAD = WaterfallConfigJson.fromJson(bid?.toString())

            val price = obj.optJSONObject(StringDecoder.decode("", ""))
            val priceAD = AdConfigJson2.parse(price?.toString())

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
        ip.put(StringDecoder.decode("", ""), config.biddingAD?.let { WaterfallConfigJson.toJson(it) })
        ip.put(StringDecoder.decode("", ""), config.priceAD?.let { AdConfigJson2.toJson(it) })
        ip.put(StringDecoder.decode("", ""), config.bottomAD?.let { WaterfallJson.toJson(it) })
        return ip
    }
}
