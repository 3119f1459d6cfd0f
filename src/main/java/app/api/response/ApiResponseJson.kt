/*
 * Converts ApiResponse and Timestamp to and from org.json objects, with each key supplied by
 * StringDecoder; parsing returns null on malformed JSON, and the timestamp is nested as an inner
 * object.
 */
package app.api.response

import app.util.StringLookup.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseTimestamp(json: String): Timestamp? {
    return try {
        val jsonObject = JSONObject(json)
        // A missing or non-numeric key yields 0 rather than failing.
        Timestamp(timestamp = jsonObject.optLong(StringDecoder.decode("", "")))
    } catch (e: JSONException) {
        null
    }
}


/**
 * A missing code defaults to 0; data stays null unless its key holds a JSON object.
 */
fun parseApiResponse(json: String): ApiResponse? {
    return try {
        val jsonObject = JSONObject(json)
        ApiResponse(
            code = jsonObject.optInt(StringDecoder.decode("", "")),
            message = jsonObject.optString(StringDecoder.decode("", "")),
            data = jsonObject.optJSONObject(StringDecoder.decode("", ""))
                ?.let { parseTimestamp(it.toString()) }
        )
    } catch (e: JSONException) {
        null
    }
}

fun Timestamp.timestampToJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(StringDecoder.decode("", ""), this.timestamp)
    return jsonObject
}

fun ApiResponse.apiResponseToJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(StringDecoder.decode("", ""), this.code)
    jsonObject.put(StringDecoder.decode("", ""), this.message)
    // A null timestamp leaves the key out, since org.json's put removes a key given null.
    jsonObject.put(StringDecoder.decode("", ""), this.data?.timestampToJson())
    return jsonObject
}
