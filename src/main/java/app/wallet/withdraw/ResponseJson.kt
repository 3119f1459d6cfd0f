/*
 * Converts between JSON text and the ResultResponse and TextPayload types, and back to JSONObject.
 * Keys come from StringDecoder.decode. Parsing returns null when the text is not a valid JSON
 * object.
 */
package app.wallet.withdraw

import app.util.StringDecoder

import org.json.JSONException
import org.json.JSONObject

fun parseTextPayload(json: String?): TextPayload? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects with JSONException, so
        // the result is null. A missing key gives an empty content string.
        TextPayload(JSONObject(json.orEmpty()).optString(StringDecoder.decode("", "")))
    } catch (e: JSONException) {
        null
    }
}

fun parseResultResponse(json: String?): ResultResponse? {
    return try {
        val obj = JSONObject(json.orEmpty())
        ResultResponse(
            code = obj.optInt(StringDecoder.decode("", "")),
            msg = obj.optString(StringDecoder.decode("", "")),
            data = parseTextPayload(obj.optJSONObject(StringDecoder.decode("", ""))?.toString())
        )
    } catch (e: JSONException) {
        null
    }
}

fun TextPayload.toTextPayloadJson(): JSONObject =
    JSONObject().put(StringDecoder.decode("", ""), getContent())

fun ResultResponse.toResultJson(): JSONObject =
    JSONObject().apply {
        put(StringDecoder.decode("", ""), getCodeValue())
        put(StringDecoder.decode("", ""), getMsg())
        // A null payload is passed as a null value, which org.json treats as removing the key, so
        // no entry is written.
        put(StringDecoder.decode("", ""), getPayload()?.toTextPayloadJson())
    }
