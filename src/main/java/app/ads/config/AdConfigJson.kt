package app.ads.config

import app.util.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * 从Json字符串创建广告配置, 解析失败时返回null
 */
fun fromJson(json: String?): AdConfig? {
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
    return JSONObject().apply {
        put(StringDecoder.decode("", ""),platformId)
        put(StringDecoder.decode("", ""),adId)
        put(StringDecoder.decode("", ""),model)
        put(StringDecoder.decode("", ""),price)
        put(StringDecoder.decode("", ""),enable)
    }
}
