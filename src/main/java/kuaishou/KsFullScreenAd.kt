package kuaishou

import ad.ks.config.SceneAdBase
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerC
import app.ads.AdSlot
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager

// Kuaishou's full-screen video unit: loads a full-screen video for the scene and shows it over the activity
class KsFullScreenAd(adInfo: AdSlot) : SceneAdBase(adInfo), AdMarkerC,
    KsLoadManager.FullScreenVideoAdListener, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private var videoAd: KsFullScreenVideoAd? = null

    override fun pause() {
        super.pause()
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(getScene(), this)
    }

    override fun onFullScreenVideoAdLoad(ads: List<KsFullScreenVideoAd>) {
        val ad = ads.firstOrNull() ?: return failLoad(KsLoadManager.NO_FILL, null)
        videoAd = ad
        onLoadSuccessWithPrice(ecpmToString(ad.ecpm), GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, msg: String?) = failLoad(code, msg)

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        videoAd?.setFullScreenVideoAdInteractionListener(this)
        videoAd?.showFullScreenVideoAd(activity)
    }

    override fun onVideoPlayStart() = reportRenderWithPrice(ecpmToString(videoAd?.ecpm))

    override fun onAdClicked() = reportShowWithPrice(ecpmToString(videoAd?.ecpm))

    override fun onPageDismiss() = reportClose()
}
