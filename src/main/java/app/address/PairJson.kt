/*
 * Parses a two-field City from JSON and serializes it back; parsing returns null on JSONException
 * and reads both fields through optString.
 */
package app.address

import app.util.StringLookup
import org.json.JSONException
import org.json.JSONObject

/** 解析JSON数据为City */
internal fun parsePair(json: String?): City? = try {
    with(JSONObject(json.orEmpty())) {
        City(
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", ""))
        )
    }
} catch (e: JSONException) {
    null
}

/** 模型转JSONObject */
@Throws(JSONException::class)
internal fun City.pairToJson(): JSONObject {
    return JSONObject().apply {
        // A null code or city drops its key from the output object.
        put(StringLookup.decode("", ""), this@pairToJson.code)
        put(StringLookup.decode("", ""), this@pairToJson.city)
    }
}
