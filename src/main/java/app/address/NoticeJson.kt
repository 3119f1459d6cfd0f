/*
 * Converts Notice values to and from org.json objects, reading and writing both fields under keys
 * taken from StringLookup.
 */
package app.address

import app.util.StringLookup
import org.json.JSONException
import org.json.JSONObject

object NoticeJson {
    @JvmStatic
    fun fromJson(json: String?): Notice? = try {
        val obj = JSONObject(json ?: "")
        Notice(
            title = obj.optString(StringLookup.decode("", "")),
            content = obj.optString(StringLookup.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }

    @JvmStatic
    fun Notice.toJson(): JSONObject {
        val obj = JSONObject()
        obj.put(StringLookup.decode("", ""), title)
        obj.put(StringLookup.decode("", ""), content)
        return obj
    }
}
