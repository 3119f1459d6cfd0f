package kuaishou

import android.content.Context
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdSlot
import app.ads.NoOpAd

// The Kuaishou ad factory (platform 5). The first commit holds no Kuaishou unit (only their base, ad.ks.config.SceneAdBase),
// so each kind is the no-effect ad and the platform fills nothing
class KsAdProvider : AdLoader() {
    override val adType: Int get() = 5

    override fun onInitOnMainThread(context: Context) {}

    override fun createAdType100(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType200(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType300(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType400(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType500(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdType600(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdTypeExtra(adInfo: AdSlot): AdItem = NoOpAd()
    override fun createAdTypeDefault(adInfo: AdSlot): AdItem = NoOpAd()
}
