package ads.mediation

import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerE
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

// GroMore's splash unit: loads a splash through the SDK and shows it in the screen's container
class SplashAdWrapper(adInfo: app.ads.AdSlot) : BaseMediationAdapter(adInfo), AdMarkerE,
    TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    private var splashAd: CSJSplashAd? = null

    override val adSlot: AdSlot by lazy { AdSlot.Builder().setCodeId(adInfo.platformAdId).build() }

    override fun loadAd() = adNative.loadSplashAd(adSlot, this, 3500)

    override fun onSplashLoadSuccess(ad: CSJSplashAd) {
        splashAd = ad
        reportLoadSuccess(ad.mediaExtraInfo, GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, message: String?) = failLoad(code, message)

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        splashAd?.setSplashAdListener(this)
        splashAd?.showSplashView(parentView)
    }

    override fun onSplashAdShow(ad: CSJSplashAd) = reportRenderWithPrice(price.toString())

    override fun onSplashAdClick(ad: CSJSplashAd) = reportShowWithPrice(price.toString())

    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) = reportClose()
}
