/*
 * Wraps a unified interstitial ad and acts as its own ad and media listener. The ad object is
 * created with the current activity at construction. pause() sets video options and starts
 * loading. Load callbacks gather extras on receive, then report success with those extras on
 * render success, or report failure on no-ad or render failure. doShow checks the view arguments
 * before showing in the activity. destroy releases the ad and nulls it, so later exposure and
 * click callbacks skip their reports.
 */
package app.ad

import ad.config.AppContextHolder
import ads.baidu.AdViewChecks
import ads.baidu.error.ApiError7005
import app.ads.AdEventListener
import app.ads.AdSlot
import app.ads.AdMarkerD
import app.util.StringDecoder
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

class InterstitialAdImpl(adInfo: AdSlot) :
    BaseAd(adInfo),
    AdMarkerD,
    UnifiedInterstitialADListener,
    UnifiedInterstitialMediaListener {
    /**
     * The activity passed in is null when no activity getter is configured; this same instance is
     * also registered for media events.
     */
    var interstitialAd: UnifiedInterstitialAD? = UnifiedInterstitialAD(
        AppContextHolder.getConfigOrDefault().activityGetter?.getCurrentActivity(),
        adInfo.platformAdId,
        this
    ).apply {
        setMediaListener(this@InterstitialAdImpl)
    }

    override fun pause() {
        super.pause()
        val videoOption = VideoOption.Builder()
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(false)
            .setDetailPageMuted(false)
            .build()
        interstitialAd?.setVideoOption(videoOption)
        // The options are set first so they are already in place when loading starts.
        interstitialAd?.loadAD()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        AdViewChecks.checkViewArgs(
            "",
            "",
            activity = activity,
            "",
            "",
            parentView = parentView
        )
        interstitialAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onADReceive() {
        // These extras are stored here and only passed on later in onRenderSuccess; if render
        // succeeds with no earlier receive, null is sent.
        extrasMap = GatherEntry.gather(interstitialAd)
    }

    var extrasMap: Map<*, *>? = null
    override fun onVideoCached() {}

    override fun onNoAD(p0: AdError?) {
        failLoad(p0?.errorCode, p0?.errorMsg)
    }

    override fun onADOpened() {}

    override fun onRenderSuccess() {
        onLoadSuccessWithPrice(StringDecoder.decode("", ""), extrasMap)
    }

    override fun onADExposure() {
        // 广告曝光
        interstitialAd?.let { reportRenderDefault() }
    }

    override fun onADClicked() {
        // 广告点击
        interstitialAd?.let { reportShowDefault() }
    }

    override fun onADLeftApplication() {}

    override fun onADClosed() {
        // 插屏广告被关闭
        reportClose()
    }

    override fun onVideoReady(videoDuration: Long) {}

    override fun onVideoLoading() {}

    override fun onVideoStart() {}

    override fun onVideoPause() {}

    override fun onVideoComplete() {}

    override fun onVideoError(error: AdError) {}

    override fun onVideoPageOpen() {}

    override fun onVideoPageClose() {}
    override fun onVideoInit() {}
    override fun onRenderFail() {
        onLoadFailed(ApiError7005())
    }
}
