/*
 * Converts provinces and cities to and from org.json objects, using field keys from StringDecoder.
 * parseProvince passes each city element to parseCity as text, and provinceToJson calls cityToJson
 * for each city. Parse errors give null instead of throwing.
 */
package app.address

import app.util.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun parseCity(jsonString: String?): CityAreas? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects with JSONException, so
        // the function returns null.
        val jsonObj = JSONObject(jsonString ?: "")
        val cityName = jsonObj.optString(StringDecoder.decode("", ""))
        val areaArr = jsonObj.optJSONArray(StringDecoder.decode("", ""))
        val areaLt = areaArr?.let { arr ->
            val list = ArrayList<String>()
            for (i in 0 until arr.length()) {
                list.add(arr.optString(i))
            }
            list
        }
        CityAreas(cityName, areaLt)
    } catch (e: JSONException) {
        null
    }
}

internal fun parseProvince(jsonString: String?): Province2? {
    return try {
        val jsonObj = JSONObject(jsonString ?: "")
        val provinceName = jsonObj.optString(StringDecoder.decode("", ""))
        val cityArr = jsonObj.optJSONArray(StringDecoder.decode("", ""))
        val cityList = cityArr?.let { arr ->
            val list = ArrayList<CityAreas?>()
            for (i in 0 until arr.length()) {
                // For a non-object entry, optJSONObject gives null, which becomes the text "null".
                // parseCity cannot parse that and adds a null city.
                val jsonObj = arr.optJSONObject(i).toString()
                list.add(parseCity(jsonObj))
            }
            list
        }
        Province2(provinceName, cityList)
    } catch (e: JSONException) {
        null
    }
}

internal fun CityAreas.cityToJson(): JSONObject {
    val json = JSONObject()
    json.put(StringDecoder.decode("", ""), cityName)
    val areaJson = JSONArray()
    areaList?.let { list ->
        for (area in list) {
            areaJson.put(area)
        }
    }
    // The area array is written even when areaList is null, so the output then holds an empty
    // array.
    json.put(StringDecoder.decode("", ""), areaJson)
    return json
}

internal fun Province2.provinceToJson(): JSONObject {
    val json = JSONObject()
    json.put(StringDecoder.decode("", ""), getProvinceName())
    val cityJson = JSONArray()
    getCityList()?.let { list ->
        for (city in list) {
            cityJson.put(city?.cityToJson())
        }
    }
    json.put(StringDecoder.decode("", ""), cityJson)
    return json
}
