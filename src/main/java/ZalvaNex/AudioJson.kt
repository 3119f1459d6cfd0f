/*
 * Converts JSON text to AudioItem and AudioList objects and back, taking every key from
 * StringDecoder.decode. Parsing builds a JSONObject and returns null when it throws JSONException.
 * List parsing turns each array element back into a string and passes it to parseAudioItem.
 * Serialization mirrors this: AudioList.toJson gathers each item's toJson object into one array
 * under a single key.
 */
package ZalvaNex

import app.util.StringDecoder

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON conversion helpers for audio items and audio lists.
 */

fun parseAudioItem(json: String?): AudioItem? {
    try {
        // A null input becomes an empty string, which JSONObject rejects with JSONException, so
        // the function returns null.
        val obj = JSONObject(json ?: "")
        return AudioItem(
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optString(StringDecoder.decode("", "")),
            obj.optInt(StringDecoder.decode("", "")),
            obj.optBoolean(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        return null
    }
}

fun parseAudioList(json: String?): AudioList? {
    try {
        val root = JSONObject(json ?: "")

        // Stays null when the array key is absent, so the result then holds a null list, not an
        // empty one.
        var items: MutableList<AudioItem?>? = null
        val array = root.optJSONArray(StringDecoder.decode("", ""))
        if (array != null) {
            items = ArrayList()
            for (i in 0..<array.length()) {
                // An element that fails to parse adds a null entry rather than aborting the list.
                items.add(parseAudioItem(array.optJSONObject(i).toString()))
            }
        }

        return AudioList(items)
    } catch (e: JSONException) {
        return null
    }
}

fun AudioItem.toJson(): JSONObject {
    val o = JSONObject()
    o.put(StringDecoder.decode("", ""), title)
    o.put(StringDecoder.decode("", ""), time)
    o.put(StringDecoder.decode("", ""), btnText)
    o.put(StringDecoder.decode("", ""), bgImg)
    o.put(StringDecoder.decode("", ""), mp3Url)
    o.put(StringDecoder.decode("", ""), num)
    o.put(StringDecoder.decode("", ""), num1)
    o.put(StringDecoder.decode("", ""), playing)
    return o
}

fun AudioList.toJson(): JSONObject {
    val root = JSONObject()
    val array = JSONArray()
    // A null list still writes an empty array under the key.
    list?.forEach { item -> array.put(item?.toJson()) }
    root.put(StringDecoder.decode("", ""), array)
    return root
}
