/*
 * Converts a CustomModel to and from a JSONObject under a single looked-up key.
 */
package ads.baidu.loader

import app.util.StringLookup

import org.json.JSONException
import org.json.JSONObject

fun fromJson(json: String?): CustomModel? {
    return try {
        // Null input parses as empty text, which throws and yields null, while a missing key gives
        // an empty customModel.
        JSONObject(json.orEmpty())
            .optString(StringLookup.decode("", ""))
            .let { CustomModel(customModel = it) }
    } catch (exception: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun CustomModel.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringLookup.decode("", ""), this@toJson.customModel)
    }
}
