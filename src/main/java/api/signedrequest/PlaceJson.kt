/*
 * Converts Location2 and ApiResult to and from org.json objects, taking every key from
 * StringDecoder.decode. The entry functions hand the nested place to the place functions in each
 * direction.
 */
package api.signedrequest

import org.json.JSONException
import org.json.JSONObject
import app.util.StringDecoder

/**
 * JSON <-> Location2 / ApiResult conversion.
 */
fun parsePlace(json: String?): Location2? {
    return try {
        // Null input becomes an empty string, which JSONObject rejects, so null is returned;
        // absent fields read as empty strings or NaN.
        val o = JSONObject(json.orEmpty())
        Location2(
            province = o.optString(StringDecoder.decode("", "")),
            city = o.optString(StringDecoder.decode("", "")),
            county = o.optString(StringDecoder.decode("", "")),
            lat = o.optDouble(StringDecoder.decode("", "")),
            lon = o.optDouble(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

fun parseEntry(json: String?): ApiResult? {
    return try {
        val o = JSONObject(json.orEmpty())
        // A missing or non-object nested value passes null to parsePlace, giving null data; a
        // missing code reads as 0.
        ApiResult(
            code = o.optInt(StringDecoder.decode("", "")),
            msg = o.optString(StringDecoder.decode("", "")),
            data = parsePlace(o.optJSONObject(StringDecoder.decode("", ""))?.toString())
        )
    } catch (e: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun ApiResult.toEntryJson(): JSONObject {
    val o = JSONObject()
    o.put(StringDecoder.decode("", ""), code)
    o.put(StringDecoder.decode("", ""), msg)
    // Null data makes put remove the key rather than store a null.
    o.put(StringDecoder.decode("", ""), data?.toPlaceJson())
    return o
}

@Throws(JSONException::class)
fun Location2.toPlaceJson(): JSONObject {
    val o = JSONObject()
    o.put(StringDecoder.decode("", ""), province)
    o.put(StringDecoder.decode("", ""), city)
    o.put(StringDecoder.decode("", ""), county)
    // NaN or infinite coordinates, as parsePlace gives for absent fields, make put throw
    // JSONException.
    o.put(StringDecoder.decode("", ""), lat)
    o.put(StringDecoder.decode("", ""), lon)
    return o
}
