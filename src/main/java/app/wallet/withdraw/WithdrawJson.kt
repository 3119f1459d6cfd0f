/*
 * Converts wallet data between JSON and the WalletItem, RewardStatus and CoinInfo types. The parse
 * functions nest: parseGroup calls parseItem for each array element, and parseItem calls
 * parseConfig for its nested object. The toJson extensions mirror that nesting in reverse. Field
 * names come from StringDecoder, so each parse key must match its toJson counterpart for a round
 * trip to hold.
 */
package app.wallet.withdraw

import app.util.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseItem(json: String?): WalletItem? {
  try {
    // A null input becomes an empty string, which JSONObject rejects, so null input also returns
    // null.
    JSONObject(json.orEmpty()).let {
      val coin = it.optInt(StringDecoder.decode("", ""))
      val remain = it.optInt(StringDecoder.decode("", ""))
      // An absent nested object passes null to parseConfig, so only additional ends up null rather
      // than the whole item failing.
      val additional =
        parseConfig(it.optJSONObject(StringDecoder.decode("", ""))?.toString())
      return WalletItem(coin, remain, additional)
    }
  } catch (e: JSONException) {
    // malformed JSON yields null
  }
  return null
}

fun parseConfig(json: String?): RewardStatus? {
  try {
    JSONObject(json.orEmpty()).let {
      val flag = it.optString(StringDecoder.decode("", ""))
      val viewCount = it.optInt(StringDecoder.decode("", ""))
      val needViewCount = it.optInt(StringDecoder.decode("", ""))
      val loginDay = it.optInt(StringDecoder.decode("", ""))
      val needLoginDays = it.optInt(StringDecoder.decode("", ""))
      val canWithDraw = it.optBoolean(StringDecoder.decode("", ""))
      return RewardStatus(
          flag, viewCount, needViewCount, loginDay, needLoginDays, canWithDraw)
    }
  } catch (e: JSONException) {
    // malformed JSON yields null
  }
  return null
}

fun parseGroup(json: String?): CoinInfo? {
  try {
    JSONObject(json.orEmpty()).let { json ->
      val coin = json.optInt(StringDecoder.decode("", ""))
      val items: MutableList<WalletItem?>? =
        json.optJSONArray(StringDecoder.decode("", ""))?.let {
          mutableListOf<WalletItem?>().apply {
            // Elements that are not objects are added as null, so the list keeps the array's
            // length and positions.
            repeat(it.length()) { i ->
              it.optJSONObject(i).let { item -> parseItem(item?.toString()) }.also { item -> add(item) }
            }
          }
        }
      val updateTime = json.optString(StringDecoder.decode("", ""))
      return CoinInfo(coin, items, updateTime)
    }
  } catch (e: JSONException) {
    // malformed JSON yields null
  }
  return null
}

fun WalletItem.itemToJson(): JSONObject = JSONObject().apply {
  put(StringDecoder.decode("", ""), coin)
  put(StringDecoder.decode("", ""), remain)
  // A null additional makes put remove the key, so parseItem later reads it back as null.
  put(StringDecoder.decode("", ""), additional?.configToJson())
}

fun RewardStatus.configToJson(): JSONObject = JSONObject().apply {
  put(StringDecoder.decode("", ""), flag)
  put(StringDecoder.decode("", ""), viewCount)
  put(StringDecoder.decode("", ""), needViewCount)
  put(StringDecoder.decode("", ""), loginDay)
  put(StringDecoder.decode("", ""), needLoginDays)
  put(StringDecoder.decode("", ""), canWithDraw)
}

fun CoinInfo.groupToJson() = JSONObject().apply {
  put(StringDecoder.decode("", ""), coin)
  put(StringDecoder.decode("", ""), JSONArray().also { jsonArray -> list?.forEach { jsonArray.put(it?.itemToJson()) } })
  put(StringDecoder.decode("", ""), updateTime)
}
