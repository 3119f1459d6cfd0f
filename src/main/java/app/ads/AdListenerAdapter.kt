/*
 * Gives empty defaults for each AdEventListener callback so subclasses override only what they
 * need.
 */
package app.ads

import ads.baidu.error.ApiError

/**
 * 适配器基类
 */
open class AdListenerAdapter : AdEventListener {
    override fun onAdShown() {}

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // Of the reported values, only uuid, adId and requestId go to the check, with empty
        // strings in the other slots.
        ParamChecker.checkParams(
            "", "", uuid, "",
            "", adId, "",
            "", requestId
        )
    }

    override fun onAdClicked() {}

    override fun onAdFailed(error: ApiError) {}
}
