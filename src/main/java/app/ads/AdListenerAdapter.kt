package app.ads

import ads.baidu.error.ApiError

/**
 * 适配器基类
 */
open class AdListenerAdapter : AdEventListener {
    override fun onAdShown() {}

    override fun onAdLoaded(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        AdEventReporter.report(
            "", "", uuid, "",
            "", adId, "",
            "", requestId
        )
    }

    override fun onAdClosed() {}

    override fun onAdFailed(error: ApiError) {}
}
