package adloader

import android.content.Context
import app.ad.InterstitialAdImpl
import app.ad.SplashAdImpl
import app.ads.AdItem
import app.ads.AdSlot
import app.ads.NoOpAd

// The GDT ad factory (platform 2): its splash and its interstitial units; it has no unit of the other kinds
class AdLoader : app.ads.AdLoader() {
    override val adType: Int get() = 2

    // The GDT units need no SDK start: each is made with its ad id
    override fun onInitOnMainThread(context: Context) {}

    override fun createAdType100(adInfo: AdSlot): AdItem = SplashAdImpl(adInfo)
    override fun createAdType200(adInfo: AdSlot): AdItem = InterstitialAdImpl(adInfo)
    override fun createAdType300(adInfo: AdSlot): AdItem = InterstitialAdImpl(adInfo)
    override fun createAdType400(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType500(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType600(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdTypeExtra(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdTypeDefault(adInfo: AdSlot): AdItem = NoOpAd()
}
