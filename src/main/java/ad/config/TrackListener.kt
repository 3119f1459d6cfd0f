package ad.config

import android.app.Activity

// Receives every ad event of the layer (load, price, show, click, close, error) to report it; the app's AdEventReporter implements it
interface TrackListener {
    fun showAd(slotId: Int, modelId: Int, showActivity: Activity?)

    fun reportAdResult(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, result: Int, timeLength: Long, activityTime: Long,
        showActivity: Activity?, requestId: String,
    )

    fun reportAdRequest(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, timeLength: Long, requestId: String,
    )

    fun reportAdContent(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, result: Int, timeLength: Long,
        contentMap: Map<*, *>?, requestId: String,
    )

    fun reportAdPrice(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int,
    )

    fun reportAdClick(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, timeLength: Long, requestId: String,
    )

    fun reportAdClose(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, result: Int, timeLength: Long,
    )

    fun reportAdError(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, platformAdId: String, price: Int,
        code0: Int, code1: Int, fullMessage: String,
    )
}
