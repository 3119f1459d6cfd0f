/*
 * Turns JSON array text into a PageList by parsing each element as one LevelRate. Input that is
 * not a valid array makes the whole call return null instead of throwing.
 */
package app.wallet.withdraw

import app.util.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PageParser {

    fun parsePages(json: String?): PageList? = try {
        val array = JSONArray(json ?: "")
        val pages = mutableListOf<LevelRate>()
        for (i in 0 until array.length()) {
            // A non-object element gives null from optJSONObject, and its text "null" cannot be
            // read as a JSONObject, so parsePage returns null and the element is skipped; the list
            // can therefore be shorter than the array.
            parsePage(array.optJSONObject(i).toString())?.let { pages.add(it) }
        }
        PageList(pages)
    } catch (ignored: JSONException) {
        null
    }

    fun parsePage(json: String?): LevelRate? = try {
        val pageObj = JSONObject(json ?: "")
        // Missing fields take the opt defaults rather than failing the parse.
        LevelRate(
            pageObj.optInt(StringDecoder.decode("", "")),
            pageObj.optInt(StringDecoder.decode("", "")),
            pageObj.optString(StringDecoder.decode("", ""))
        )
    } catch (ignored: JSONException) {
        null
    }

}
