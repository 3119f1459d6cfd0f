package ads.mediation

import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerD
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

// GroMore's interstitial unit: loads a full-screen ad through the SDK and shows it over the activity
class InterstitialAdWrapper(adInfo: app.ads.AdSlot) : BaseMediationAdapter(adInfo), AdMarkerD,
    TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private var fullScreenAd: TTFullScreenVideoAd? = null

    override val adSlot: AdSlot by lazy { AdSlot.Builder().setCodeId(adInfo.platformAdId).build() }

    override fun loadAd() = adNative.loadFullScreenVideoAd(adSlot, this)

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
        fullScreenAd = ad
        reportLoadSuccess(ad.mediaExtraInfo, GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, message: String?) = failLoad(code, message)

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        fullScreenAd?.setFullScreenVideoAdInteractionListener(this)
        fullScreenAd?.showFullScreenVideoAd(activity)
    }

    override fun onAdShow() = reportRenderWithPrice(price.toString())

    override fun onAdVideoBarClick() = reportShowWithPrice(price.toString())

    override fun onAdClose() = reportClose()
}
