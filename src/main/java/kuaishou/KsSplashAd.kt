package kuaishou

import ad.ks.config.SceneAdBase
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerE
import app.ads.AdSlot
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

// Kuaishou's splash unit: loads a splash for the scene and shows it in the screen's container
class KsSplashAd(adInfo: AdSlot) : SceneAdBase(adInfo), AdMarkerE,
    KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {

    private var splashAd: KsSplashScreenAd? = null

    override fun pause() {
        super.pause()
        KsAdSDK.getLoadManager().loadSplashScreenAd(getScene(), this)
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd) {
        splashAd = ad
        onLoadSuccessWithPrice(ecpmToString(ad.ecpm), GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, msg: String?) = failLoad(code, msg)

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        splashAd?.showSplashView(parentView, this)
    }

    override fun onAdShowStart() = reportRenderWithPrice(ecpmToString(splashAd?.ecpm))

    override fun onAdClicked() = reportShowWithPrice(ecpmToString(splashAd?.ecpm))

    override fun onAdShowEnd() = reportClose()
}
