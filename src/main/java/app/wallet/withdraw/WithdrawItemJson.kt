/*
 * Converts WithdrawItem rows to and from org.json objects and builds them from wallet items.
 * toJson and fromJson use the same ten StringDecoder keys, so both sides must change together for
 * a round trip to keep its values.
 */
package app.wallet.withdraw

import app.util.StringDecoder

import org.json.JSONException
import org.json.JSONObject

object WithdrawItemJson {

    /**
     * Writes every field, including id, under its decoded key.
     */
    fun toJson(item: WithdrawItem): JSONObject {
        return JSONObject().apply {
            put(StringDecoder.decode("", ""), item.id)
            put(StringDecoder.decode("", ""), item.cash)
            put(StringDecoder.decode("", ""), item.cashVisible)
            put(StringDecoder.decode("", ""), item.flag)
            put(StringDecoder.decode("", ""), item.weight)
            put(StringDecoder.decode("", ""), item.needViewCount)
            put(StringDecoder.decode("", ""), item.novice)
            put(StringDecoder.decode("", ""), item.huge)
            put(StringDecoder.decode("", ""), item.mirage)
            put(StringDecoder.decode("", ""), item.fakeNovice)
        }
    }

    /**
     * Missing keys fall back to the opt defaults: 0, false, or an empty string for flag.
     */
    fun fromJson(json: String?): WithdrawItem? {
        return try {
            // A null input becomes an empty string, which fails to parse and lands in the catch
            // below.
            val jsonObject = JSONObject(json ?: "")
            WithdrawItem(
                id = jsonObject.optInt(StringDecoder.decode("", "")),
                cash = jsonObject.optInt(StringDecoder.decode("", "")),
                cashVisible = jsonObject.optInt(StringDecoder.decode("", "")),
                flag = jsonObject.optString(StringDecoder.decode("", "")),
                weight = jsonObject.optInt(StringDecoder.decode("", "")),
                needViewCount = jsonObject.optInt(StringDecoder.decode("", "")),
                novice = jsonObject.optBoolean(StringDecoder.decode("", "")),
                huge = jsonObject.optBoolean(StringDecoder.decode("", "")),
                mirage = jsonObject.optBoolean(StringDecoder.decode("", "")),
                fakeNovice = jsonObject.optBoolean(StringDecoder.decode("", ""))
            )
        } catch (e: JSONException) {
            // Malformed JSON yields null rather than a partly filled item.
            null
        }
    }

    /**
     * Maps coins to cash with integer division, so 250 coins gives 2 and anything under 100 gives
     * 0.
     */
    fun fromWalletItem(walletItemData: WalletItem): WithdrawItem {
        // Weight is fixed at 1 and all four markers start false.
        return WithdrawItem(
            id = 0,
            cash = walletItemData.coin / 100,
            cashVisible = walletItemData.coin / 100,
            flag = walletItemData.additional?.flag,
            weight = 1,
            // Falls back to 5 views when the wallet item carries no requirement
            needViewCount = walletItemData.additional?.needViewCount ?: 5,
            novice = false,
            huge = false,
            mirage = false,
            fakeNovice = false
        )
    }
}
