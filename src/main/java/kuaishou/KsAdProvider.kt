package kuaishou

import android.content.Context
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdSlot
import app.ads.NoOpAd

// The Kuaishou ad factory (platform 5): splash, full-screen, interstitial and reward units on SceneAdBase;
// it has no express unit, so those kinds are the no-effect ad
class KsAdProvider : AdLoader() {
    override val adType: Int get() = 5

    override fun onInitOnMainThread(context: Context) {}

    override fun createAdType100(adInfo: AdSlot): AdItem = KsSplashAd(adInfo)
    override fun createAdType200(adInfo: AdSlot): AdItem = KsFullScreenAd(adInfo)
    override fun createAdType300(adInfo: AdSlot): AdItem = KsInterstitialUnit(adInfo)
    override fun createAdType400(adInfo: AdSlot): AdItem = KsRewardAd(adInfo)
    override fun createAdType500(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType600(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdTypeExtra(adInfo: AdSlot): AdItem = KsFullScreenAd(adInfo)
    override fun createAdTypeDefault(adInfo: AdSlot): AdItem = NoOpAd()
}
