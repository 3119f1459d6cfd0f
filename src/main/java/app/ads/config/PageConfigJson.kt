/*
 * Converts PageConfig to and from org.json, taking every key from decode. Parsing reads a platform
 * object with integer-string keys, an int array and slot objects parsed by AdConfigJson;
 * serializing writes those three sections, as empty containers when fields are null.
 */
package app.ads.config

import app.util.StringLookup.decode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun pageConfigFromJson(json: String?): PageConfig? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects, so the result is null.
        val obj = JSONObject(json ?: "")
        val p = obj.optJSONObject(decode("", ""))?.let { plats ->
            val res = mutableMapOf<Int, String>()
            plats.keys().forEach { key ->
                val intKey = key.toInt()
                res[intKey] = plats.optString(key)
            }
            res
        }
        val c = obj.optJSONArray(decode("", ""))?.let { arr ->
            val res = mutableListOf<Int>()
            for (i in 0 until arr.length()) {
                // optInt yields 0 for entries that are not numbers.
                res.add(arr.optInt(i))
            }
            res
        }
        val a = obj.optJSONArray(decode("", ""))?.let { arr ->
            val res = mutableListOf<AdSlot2?>()
            for (i in 0 until arr.length()) {
                val json = arr.optJSONObject(i)
                val value = AdConfigJson.fromJson(json.toString())
                res.add(value)
            }
            res
        }
        PageConfig(p, c, a)
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}

fun PageConfig.toJson(): JSONObject {
    val j = JSONObject()
    val p = JSONObject()
    // Integer keys are stored as strings because JSON object keys must be strings.
    this.platformInfo?.forEach { p.put(it.key.toString(), it.value) }
    j.put(decode("", ""), p)
    val c = JSONArray()
    this.contents?.forEach { c.put(it) }
    j.put(decode("", ""), c)
    val a = JSONArray()
    this.adList?.forEach { a.put(it?.let { AdConfigJson.toJson(it) }) }
    j.put(decode("", ""), a)
    return j
}
