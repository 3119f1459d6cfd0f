/*
 * Wraps an AnyThink rewarded-video ad for the shared ad-source reporter. The constructor builds
 * the ad object with this adapter as its listener and a local extra map. pause() starts the load
 * and doShow() plays the ad in an activity. The SDK callbacks are passed on to the base class's
 * report and failure methods, with a request id taken from GatherEntry. After destroy() clears the
 * ad reference, the later null-safe calls on it do nothing.
 */
package ad.source.report

import ad.config.AppContextHolder
import ads.baidu.AdViewChecks
import app.ads.AdEventListener
import app.ads.AdSlot
import app.ads.FlyweightAdBase
import app.ads.RewardVerifyAware
import app.ads.RewardVerifyCallback
import app.util.StringDecoder
import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.b.w.core.detail.GatherEntry
import org.json.JSONObject

internal class RewardVideoAdapter(adInfo: AdSlot) : AdSourceReporter(adInfo),
    ATRewardVideoListener, RewardVerifyAware {

    private var rewardVideoAd: ATRewardVideoAd? = null
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    /**
     * Built on the first read of infoJson, with the package name, instance id, platform ad id and
     * device API level stored under decoded keys.
     */
    private val infoJsonLazy = lazy {
        JSONObject().apply {
            put(StringDecoder.decode("", ""), AppContextHolder.getContext().packageName)
            put(StringDecoder.decode("", ""), getInstanceId())
            put(StringDecoder.decode("", ""), adInfo.platformAdId)
            put(StringDecoder.decode("", ""), android.os.Build.VERSION.SDK_INT)
        }
    }
    /**
     * Stores the JSON as a single string entry, so the first read of extras also builds infoJson.
     */
    private val extrasLazy = lazy {
        mutableMapOf<String, Any>().apply { put(StringDecoder.decode("", ""), infoJson.toString()) }
    }

    val infoJson by infoJsonLazy
    val extras by extrasLazy

    /**
     * The lazy properties are declared above this block, so reading extras here is valid.
     */
    init {
        AppContextHolder.let { holder ->
            // Prefer the current foreground activity, else the application context
            val activity = holder.getConfigOrDefault().activityGetter?.getCurrentActivity()
            val context = activity ?: holder.getContext()
            rewardVideoAd = ATRewardVideoAd(context, adInfo.platformAdId).apply {
                setAdListener(this@RewardVideoAdapter)
                setLocalExtra(extras)
            }
        }
    }

    override fun pause() {
        super.pause()
        // The status listener is attached before load() so that it receives the events of this
        // load.
        rewardVideoAd?.setAdSourceStatusListener(statusListener)
        rewardVideoAd?.load()
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    /**
     * The bid is the eCPM of the top ready ad, truncated toward zero, so 12.9 becomes 12.
     */
    override fun getBidPrice() = getEcpmValue(rewardVideoAd?.checkAdStatus()?.atTopAdInfo).toInt()

    override fun doShow(activity: Activity, container: ViewGroup, callback: AdEventListener?) {
        AdViewChecks.checkViewArgs("", "", activity, "", "", container)
        rewardVideoAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
    }

    /**
     * Returns Unit when no reward callback has been set.
     */
    override fun onReward(adInfo: ATAdInfo) = rewardVerifyCallback?.onRewardVerified() ?: Unit

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) = reportClose()

    override fun onRewardedVideoAdFailed(error: AdError) {
        // A non-numeric SDK code becomes 0, so "4001" gives 4001 and "abc" gives 0.
        failLoad(error.code.toIntOrNull() ?: 0, error.desc)
    }

    override fun onRewardedVideoAdLoaded() {
        // The top ad info is read again after loading, because this callback receives no ad info.
        val detail = rewardVideoAd?.checkAdStatus()?.atTopAdInfo
        reportAdEvent(detail, GatherEntry.gather(rewardVideoAd), GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
        reportShowResult(adInfo, GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {}

    override fun onRewardedVideoAdPlayFailed(error: AdError, adInfo: ATAdInfo) {
        failRenderByCode(error.code.toIntOrNull() ?: 0, error.desc)
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
        reportRequestResult(adInfo, GatherEntry.getRequestId(rewardVideoAd))
    }
}
