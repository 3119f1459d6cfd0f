/*
 * Converts the activity-tracking configuration between JSON text and the Config, RewardConfig,
 * IntervalStyles, StyleItem and IntValue models, in both directions. Parsing starts at
 * parseConfig, which passes each nested object to its own parser as re-serialized text.
 * Serialization starts at configToJson, which calls the matching extension for each nested model.
 * Every key is obtained from StringLookup.decode at the point of use. The parsers return null when
 * the JSON text cannot be parsed.
 */
package app.activitytracking

import app.util.StringLookup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonCodec {
    /**
     * Missing or wrongly typed fields fall back to the org.json opt defaults (false, empty string,
     * 0), and an absent nested object leaves its field null. Any exception, not only
     * JSONException, turns the whole config into null.
     */
    fun parseConfig(json: String): Config? = try {
        val root = JSONObject(json)
        Config(
            enabled = root.optBoolean(StringLookup.decode("", "")),
            debug = root.optBoolean(StringLookup.decode("", "")),
            appId = root.optString(StringLookup.decode("", "")),
            accessToken = root.optString(StringLookup.decode("", "")),
            threshold = root.optInt(StringLookup.decode("", "")),
            rewardConfig = root.optJSONObject(StringLookup.decode("", ""))?.toString()?.let { parseLimits(it) },
            intervalStyles = root.optJSONObject(StringLookup.decode("", ""))?.toString()?.let { parseGroups(it) },
            badge = root.optJSONObject(StringLookup.decode("", ""))?.toString()?.let { parseBadge(it) }
        )
    } catch (e: Exception) {
        null
    }

    fun parseLimits(json: String): RewardConfig? = try {
        val root = JSONObject(json)
        // A block whose counters are all zero is treated as absent
        val allZero = root.optInt(StringLookup.decode("", "")) == 0 &&
            root.optInt(StringLookup.decode("", "")) == 0 &&
            root.optInt(StringLookup.decode("", "")) == 0 &&
            root.optInt(StringLookup.decode("", "")) == 0 &&
            root.optInt(StringLookup.decode("", "")) == 0
        // The check reads five keys only, so a block whose five checked values are zero returns
        // null even when the list or tokenRate is set. Non-integer list entries become 0 through
        // optInt.
        if (allZero) null else RewardConfig(
            noviceRewardShow = root.optInt(StringLookup.decode("", "")),
            noviceRewardGet = root.optInt(StringLookup.decode("", "")),
            noviceDoubleRewardShow = root.optInt(StringLookup.decode("", "")),
            noviceDoubleRewardGet = root.optInt(StringLookup.decode("", "")),
            rewardCeilingValue = root.optInt(StringLookup.decode("", "")),
            hugeCashItems = root.optJSONArray(StringLookup.decode("", ""))?.let { arr ->
                (0 until arr.length()).map { index -> arr.optInt(index) }
            },
            tokenRate = root.optInt(StringLookup.decode("", ""))
        )
    } catch (e: Exception) {
        null
    }

    /**
     * A null argument becomes an empty string, which JSONObject rejects with JSONException, so
     * null input returns null. Only JSONException is caught here.
     */
    fun parseGroups(json: String?): IntervalStyles? = try {
        val root = JSONObject(json.orEmpty())
        IntervalStyles(
            interval = root.optInt(StringLookup.decode("", "")),
            styles = root.optJSONArray(StringLookup.decode("", ""))?.let { arr ->
                (0 until arr.length()).mapNotNull {
                    // For a non-object element, optJSONObject returns null, and its toString is
                    // the text "null". parseItem cannot parse that text and returns null, so
                    // mapNotNull drops the element.
                    parseItem(arr.optJSONObject(it).toString())
                }
            }
        )
    } catch (e: JSONException) {
        null
    }

    fun parseItem(json: String?): StyleItem? = try {
        val root = JSONObject(json.orEmpty())
        // Turns a JSON array into its elements as strings, and keeps null for an absent array so
        // the StyleItem field stays null.
        val strings = { arr: JSONArray? ->
            arr?.let {
                (0 until it.length()).map { index -> it.optString(index) }
            }
        }
        StyleItem(
            alias = root.optString(StringLookup.decode("", "")),
            iconUrl = root.optString(StringLookup.decode("", "")),
            interval = root.optInt(StringLookup.decode("", "")),
            weight = root.optInt(StringLookup.decode("", "")),
            target = root.optString(StringLookup.decode("", "")),
            scene = strings(root.optJSONArray(StringLookup.decode("", ""))),
            titleList = strings(root.optJSONArray(StringLookup.decode("", ""))),
            contentList = strings(root.optJSONArray(StringLookup.decode("", "")))
        )
    } catch (e: JSONException) {
        null
    }

    /**
     * An absent key gives a value of 0 rather than a null IntValue.
     */
    fun parseBadge(json: String?): IntValue? = try {
        val root = JSONObject(json.orEmpty())
        IntValue(value = root.optInt(StringLookup.decode("", "")))
    } catch (e: JSONException) {
        null
    }

    /**
     * putOpt skips null values, so a null nested model leaves its key out of the output. The
     * primitive fields are always written.
     */
    fun Config.configToJson(): JSONObject = JSONObject().apply {
        putOpt(StringLookup.decode("", ""), enabled)
        putOpt(StringLookup.decode("", ""), debug)
        putOpt(StringLookup.decode("", ""), appId)
        putOpt(StringLookup.decode("", ""), accessToken)
        putOpt(StringLookup.decode("", ""), threshold)
        putOpt(StringLookup.decode("", ""), rewardConfig?.limitsToJson())
        putOpt(StringLookup.decode("", ""), intervalStyles?.intervalStylesToJson())
        putOpt(StringLookup.decode("", ""), badge?.badgeToJson())
    }

    fun RewardConfig.limitsToJson(): JSONObject = JSONObject().apply {
        putOpt(StringLookup.decode("", ""), noviceRewardShow)
        putOpt(StringLookup.decode("", ""), noviceRewardGet)
        putOpt(StringLookup.decode("", ""), noviceDoubleRewardShow)
        putOpt(StringLookup.decode("", ""), noviceDoubleRewardGet)
        putOpt(StringLookup.decode("", ""), rewardCeilingValue)
        // Unlike the scalar fields, the list key is always written. A null hugeCashItems becomes
        // an empty array, so parsing the output gives an empty list rather than null.
        put(StringLookup.decode("", ""), JSONArray().apply {
            hugeCashItems.orEmpty().forEach { put(it) }
        })
        putOpt(StringLookup.decode("", ""), tokenRate)
    }

    fun IntervalStyles.intervalStylesToJson(): JSONObject = JSONObject().apply {
        put(StringLookup.decode("", ""), interval)
        put(StringLookup.decode("", ""), JSONArray().apply {
            // Styles are written in list order, and a null entry is passed to put as null rather
            // than skipped.
            styles.orEmpty().forEach { put(it?.itemToJson()) }
        })
    }

    fun StyleItem.itemToJson(): JSONObject = JSONObject().apply {
        putOpt(StringLookup.decode("", ""), alias)
        putOpt(StringLookup.decode("", ""), iconUrl)
        putOpt(StringLookup.decode("", ""), interval)
        putOpt(StringLookup.decode("", ""), weight)
        putOpt(StringLookup.decode("", ""), target)
        // All three string lists are always written, and a null list becomes an empty array, as
        // with hugeCashItems.
        put(StringLookup.decode("", ""), JSONArray().apply {
            scene.orEmpty().forEach { put(it) }
        })
        put(StringLookup.decode("", ""), JSONArray().apply {
            titleList.orEmpty().forEach { put(it) }
        })
        put(StringLookup.decode("", ""), JSONArray().apply {
            contentList.orEmpty().forEach { put(it) }
        })
    }

    fun IntValue.badgeToJson(): JSONObject = JSONObject().apply {
        put(StringLookup.decode("", ""), value)
    }
}
