/*
 * Converts Province values to and from org.json objects, with the name, the city list and the
 * state flag stored under StringLookup keys.
 */
package app.address

import app.util.StringLookup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ProvinceJson {
    @JvmStatic
    fun fromJson(json: String?): Province? = try {
        val obj = JSONObject(json ?: "")
        // A missing city array leaves cities null, and a missing state key gives optBoolean's
        // false.
        Province(
            name = obj.optString(StringLookup.decode("", "")),
            cities = obj.optJSONArray(StringLookup.decode(
                "",
                ""
            ))?.let { arr ->
                List(arr.length()) { i -> parsePair(arr.optJSONObject(i).toString()) }
            },
            state = obj.optBoolean(StringLookup.decode("", ""))
        )
    } catch (e: JSONException) {
        // A JSONException thrown while building gives null instead of propagating.
        null
    }

    @JvmStatic
    fun Province.toJson(): JSONObject {
        val obj = JSONObject()
        obj.put(StringLookup.decode("", ""), name)
        // A null city list still writes an empty array.
        obj.put(
            StringLookup.decode("", ""),
            JSONArray().apply { cities?.forEach { c -> put(c?.let { it.pairToJson() }) } })
        obj.put(StringLookup.decode("", ""), state)
        return obj
    }

}
