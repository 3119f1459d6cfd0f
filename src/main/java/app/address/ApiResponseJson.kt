/*
 * Converts the response, batch and item models to and from JSON. Parsing goes top-down:
 * parseResponse reads code and message, then passes the nested object's text to parseItemList,
 * which passes each array element's text to parseItem. Each parser catches JSONException and
 * returns null instead of propagating it. Serialization mirrors the nesting, with responseToJson
 * calling itemListToJson, which calls itemToJson for each record.
 */
package app.address

import app.util.StringLookup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** 解析JSON数据为ApiResponse */
internal fun parseResponse(json: String?): ApiResponse? = try {
    // A null input becomes an empty string, which JSONObject rejects with JSONException, so the
    // result is null.
    with(JSONObject(json.orEmpty())) {
        ApiResponse(
            optInt(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            parseItemList(optJSONObject(StringLookup.decode("", ""))?.toString())
        )
    }
} catch (e: JSONException) {
    null
}

/** 列表数据解析 */
internal fun parseItemList(json: String?): RecordBatch? = try {
    // If the array key is absent, records is null rather than an empty list; a present but empty
    // array gives an empty list.
    RecordBatch(
        JSONObject(json.orEmpty()).optJSONArray(StringLookup.decode("", ""))?.let { arr ->
            ArrayList<PoiItem?>().apply {
                repeat(arr.length()) {
                    // Each element is turned back into text and parsed again; an element that
                    // fails to parse adds a null entry.
                    add(parseItem(arr.optJSONObject(it).toString()))
                }
            }
        }
    )
} catch (e: JSONException) {
    null
}

/** 列表项数据解析 */
internal fun parseItem(json: String?): PoiItem? = try {
    // All nine fields use optString, so a missing key yields a default string instead of throwing.
    with(JSONObject(json.orEmpty())) {
        PoiItem(
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", "")),
            optString(StringLookup.decode("", ""))
        )
    }
} catch (e: JSONException) {
    null
}

/** Kotlin数据类转JSON */
@Throws(JSONException::class)
internal fun ApiResponse.responseToJson(): JSONObject = JSONObject().apply {
    // Passing a null code or msg to put removes that key rather than storing a JSON null.
    put(StringLookup.decode("", ""), code)
    put(StringLookup.decode("", ""), msg)
    // When data is null the nested object is left out in the same way.
    put(StringLookup.decode("", ""), data?.itemListToJson())
}

/** 列表转JSON */
@Throws(JSONException::class)
internal fun RecordBatch.itemListToJson(): JSONObject = JSONObject().apply {
    val arr = JSONArray()
    // Null records leave the array empty, while null entries are added as null array elements.
    records?.forEach {
        arr.put(it?.itemToJson())
    }
    put(StringLookup.decode("", ""), arr)
}

/** 模型转JSONObject */
@Throws(JSONException::class)
internal fun PoiItem.itemToJson(): JSONObject = JSONObject().apply {
    put(StringLookup.decode("", ""), this@itemToJson.address)
    put(StringLookup.decode("", ""), this@itemToJson.category)
    put(StringLookup.decode("", ""), this@itemToJson.city)
    put(StringLookup.decode("", ""), this@itemToJson.district)
    put(StringLookup.decode("", ""), this@itemToJson.lat)
    put(StringLookup.decode("", ""), this@itemToJson.lng)
    put(StringLookup.decode("", ""), this@itemToJson.province)
    put(StringLookup.decode("", ""), this@itemToJson.tel)
    put(StringLookup.decode("", ""), this@itemToJson.title)
}
