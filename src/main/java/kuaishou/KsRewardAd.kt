package kuaishou

import ad.ks.config.SceneAdBase
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdSlot
import app.ads.RewardVerifyAware
import app.ads.RewardVerifyCallback
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd

// Kuaishou's reward unit: loads a reward video for the scene, shows it over the activity and hands on the reward
class KsRewardAd(adInfo: AdSlot) : SceneAdBase(adInfo), RewardVerifyAware,
    KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener {

    private var rewardAd: KsRewardVideoAd? = null
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    override fun pause() {
        super.pause()
        KsAdSDK.getLoadManager().loadRewardVideoAd(getScene(), this)
    }

    override fun onRewardVideoAdLoad(ads: List<KsRewardVideoAd>) {
        val ad = ads.firstOrNull() ?: return failLoad(KsLoadManager.NO_FILL, null)
        rewardAd = ad
        onLoadSuccessWithPrice(ecpmToString(ad.ecpm), GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, msg: String?) = failLoad(code, msg)

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        rewardAd?.setRewardAdInteractionListener(this)
        rewardAd?.showRewardVideoAd(activity)
    }

    override fun onVideoPlayStart() = reportRenderWithPrice(ecpmToString(rewardAd?.ecpm))

    override fun onAdClicked() = reportShowWithPrice(ecpmToString(rewardAd?.ecpm))

    override fun onRewardVerify() {
        rewardVerifyCallback?.onRewardVerified()
    }

    override fun onPageDismiss() = reportClose()
}
