/*
 * Wraps the SDK's reward video ad for AdAdapterBase. The ad is built lazily with this adapter as
 * its listener, pause() starts the load, and the SDK callbacks report load, render, click, close
 * and failure with prices scaled from the eCPM level. A reward reaches the caller only through the
 * callback set by setRewardVerifyCallback.
 */
package ads.baidu

import ad.config.AppContextHolder
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdSlot
import app.ads.RewardVerifyAware
import app.ads.RewardVerifyCallback
import app.util.StringLookup
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener

class RewardVideoAdapter(
    adInfo: AdSlot
) : AdAdapterBase(adInfo),
    RewardVerifyAware,
    RewardVideoAdListener {

    /**
     * Passing this as the listener at construction sends every SDK event to the overrides below.
     */
    private val adLazy = lazy {
        RewardVideoAd(
            AppContextHolder.getContext(),
            adInfo.platformAdId,
            this
        )
    }
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    override fun pause() {
        super.pause()
        rewardVideoAd.load()
    }

    private val rewardVideoAd: RewardVideoAd by adLazy

    override fun onAdLoaded() {
        // A level of "3" reports "300.0", and a null or unparseable level reports "0.0".
        val ignore = rewardVideoAd.ecpmLevel?.toFloatOrNull() ?: 0f
        onLoadSuccessWithPrice((ignore * 100).toString())
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun playCompletion() {
    }

    override fun onAdShow() {
        val ignore = if (rewardVideoAd.ecpmLevel.isNullOrEmpty()) StringLookup.decode("", "") else
            ((rewardVideoAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString()
        reportRenderWithPrice(ignore)
    }

    override fun onAdClick() {
        val ignore = if (rewardVideoAd.ecpmLevel.isNullOrEmpty()) StringLookup.decode("", "") else
            ((rewardVideoAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString()
        reportShowWithPrice(ignore)
    }

    override fun onAdClose(p0: Float) {
        reportClose()
    }

    override fun onAdFailed(p0: String?) {
        // The SDK gives no code with this failure, so failLoad gets -1.
        failLoad(-1, p0)
    }

    override fun onVideoDownloadFailed() {
    }

    override fun onRewardVerify(p0: Boolean) {
        // Only a verified reward is forwarded; false, or no callback set yet, does nothing.
        if (p0) {
            rewardVerifyCallback?.onRewardVerified()
        }
    }

    override fun onAdSkip(p0: Float) {
    }

    override fun setRewardVerifyCallback(
        onRewardVerifyCallback: RewardVerifyCallback
    ) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        rewardVideoAd.show()
    }

}
