package ads.mediation

import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.RewardVerifyAware
import app.ads.RewardVerifyCallback
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

// GroMore's reward unit: loads a reward video through the SDK, shows it over the activity and hands on the reward
class CustomAdWrapper(adInfo: app.ads.AdSlot) : BaseMediationAdapter(adInfo), RewardVerifyAware,
    TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    private var rewardAd: TTRewardVideoAd? = null
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    override val adSlot: AdSlot by lazy { AdSlot.Builder().setCodeId(adInfo.platformAdId).build() }

    override fun loadAd() = adNative.loadRewardVideoAd(adSlot, this)

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        rewardAd = ad
        reportLoadSuccess(ad.mediaExtraInfo, GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, message: String?) = failLoad(code, message)

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        rewardAd?.setRewardAdInteractionListener(this)
        rewardAd?.showRewardVideoAd(activity)
    }

    override fun onAdShow() = reportRenderWithPrice(price.toString())

    override fun onAdVideoBarClick() = reportShowWithPrice(price.toString())

    override fun onRewardArrived(isRewardValid: Boolean) {
        if (isRewardValid) rewardVerifyCallback?.onRewardVerified()
    }

    override fun onAdClose() = reportClose()
}
