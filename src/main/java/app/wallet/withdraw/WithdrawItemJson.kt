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
        put(StringDecoder.decode("", ""), this@toJson.isNovice)
        put(StringDecoder.decode("", ""), this@toJson.isHuge)
        put(StringDecoder.decode("", ""), this@toJson.isMirage)
        put(StringDecoder.decode("", ""), this@toJson.isFakeNovice)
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
            isNovice = jsonObject.optBoolean(StringDecoder.decode("", "")),
            isHuge = jsonObject.optBoolean(StringDecoder.decode("", "")),
            isMirage = jsonObject.optBoolean(StringDecoder.decode("", "")),
            isFakeNovice = jsonObject.optBoolean(StringDecoder.decode("", ""))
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
        isNovice = false,
        isHuge = false,
        isMirage = false,
        isFakeNovice = false
    )
}
