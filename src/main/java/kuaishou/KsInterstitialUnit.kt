package kuaishou

import ad.ks.config.SceneAdBase
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerD
import app.ads.AdSlot
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager

// Kuaishou's interstitial unit: loads an interstitial for the scene and shows it over the activity
class KsInterstitialUnit(adInfo: AdSlot) : SceneAdBase(adInfo), AdMarkerD,
    KsLoadManager.InterstitialAdListener, KsInterstitialAd.AdInteractionListener {

    private var interstitialAd: KsInterstitialAd? = null

    override fun pause() {
        super.pause()
        KsAdSDK.getLoadManager().loadInterstitialAd(getScene(), this)
    }

    override fun onInterstitialAdLoad(ads: List<KsInterstitialAd>) {
        val ad = ads.firstOrNull() ?: return failLoad(KsLoadManager.NO_FILL, null)
        interstitialAd = ad
        onLoadSuccessWithPrice(ecpmToString(ad.ecpm), GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, msg: String?) = failLoad(code, msg)

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        interstitialAd?.setAdInteractionListener(this)
        interstitialAd?.showInterstitialAd(activity)
    }

    override fun onAdShow() = reportRenderWithPrice(ecpmToString(interstitialAd?.ecpm))

    override fun onAdClicked() = reportShowWithPrice(ecpmToString(interstitialAd?.ecpm))

    override fun onAdClosed() = reportClose()
}
