package ads.mediation

import com.bytedance.sdk.openadsdk.AdSlot

// GroMore's feed unit: an express ad of the screen's width loaded as a feed ad
class FeedAdWrapper(adInfo: app.ads.AdSlot) : BannerAdWrapper(adInfo) {

    override val adSlot: AdSlot by lazy {
        AdSlot.Builder().setCodeId(adInfo.platformAdId)
            .setExpressViewAcceptedSize(adInfo.adWidth.toFloat(), adInfo.adHeight.toFloat()).build()
    }

    override fun loadAd() = adNative.loadNativeExpressAd(adSlot, this)
}
