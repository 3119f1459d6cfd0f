package app.wallet.withdraw

import app.util.StringDecoder

import org.json.JSONException
import org.json.JSONObject

fun WithdrawItem.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), this@toJson.id)
        put(StringDecoder.decode("", ""), this@toJson.cash)
        put(StringDecoder.decode("", ""), this@toJson.cashVisible)
        put(StringDecoder.decode("", ""), this@toJson.flag)
        put(StringDecoder.decode("", ""), this@toJson.weight)
        put(StringDecoder.decode("", ""), this@toJson.needViewCount)
        put(StringDecoder.decode("", ""), this@toJson.novice)
        put(StringDecoder.decode("", ""), this@toJson.huge)
        put(StringDecoder.decode("", ""), this@toJson.mirage)
        put(StringDecoder.decode("", ""), this@toJson.fakeNovice)
    }
}

fun fromJson(json: String?): WithdrawItem? {
    return try {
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
        null
    }
}

fun fromWalletItem(walletItemData: WalletItem): WithdrawItem {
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
