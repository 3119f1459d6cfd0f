/*
 * Converts a ChargeStation to and from a JSON object, reading and writing its four fields under
 * keys produced by StringDecoder.
 */
package app.address

import app.util.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseChargeStation(json: String?): ChargeStation? {
    return try {
        // Null input becomes empty text, which JSONObject rejects with JSONException, so the
        // function returns null.
        val obj = JSONObject(json ?: "")
        // optString and optBoolean give empty text or false for missing keys instead of failing.
        val name = obj.optString(StringDecoder.decode("", ""))
        val address = obj.optString(StringDecoder.decode("", ""))
        val phone = obj.optString(StringDecoder.decode("", ""))
        val collect = obj.optBoolean(StringDecoder.decode("", ""))
        ChargeStation(name, address, phone, collect)
    } catch (e: JSONException) {
        null
    }
}

fun ChargeStation.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), getStationName())
        put(StringDecoder.decode("", ""), getAddressText())
        put(StringDecoder.decode("", ""), getPhone())
        put(StringDecoder.decode("", ""), collect)
    }
}
