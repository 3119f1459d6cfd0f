package app.address

import app.util.StringLookup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ProvinceJson {
    @JvmStatic
    fun fromJson(json: String?): Province? = try {
        val obj = JSONObject(json ?: "")
        Province(
            province = obj.optString(StringLookup.decode("", "")),
            citys = obj.optJSONArray(StringLookup.decode(
                "",
                ""
            ))?.let { arr ->
                List(arr.length()) { i -> CityJson.fromJson(arr.optJSONObject(i).toString()) }
            },
            state = obj.optBoolean(StringLookup.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }

    @JvmStatic
    fun Province.toJson(): JSONObject {
        val obj = JSONObject()
        obj.put(StringLookup.decode("", ""), province)
        obj.put(
            StringLookup.decode("", ""),
            JSONArray().apply { citys?.forEach { c -> put(c?.let { with(CityJson) { it.toJson() } }) } })
        obj.put(StringLookup.decode("", ""), state)
        return obj
    }

}
