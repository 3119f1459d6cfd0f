/*
 * Wraps an AnyThink splash ad for the shared ad-source reporter. The ad object is created lazily
 * with this adapter as its listener. pause() sizes and loads it, and doShow() renders it into the
 * given container. The SDK's load, show, click, dismiss, timeout and error callbacks are passed on
 * to the base class's report and failure methods.
 */
package ad.source.report

import ad.config.AppContextHolder
import ads.baidu.error.ApiError9001
import app.ads.AdEventListener
import app.ads.AdMarkerE
import app.ads.AdSlot
import app.util.StringDecoder
import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.b.w.core.detail.GatherEntry

internal class SplashAdAdapter(adInfo: AdSlot) : AdSourceReporter(adInfo),
    AdMarkerE, ATSplashAdListener {

    /**
     * Created on the first use of splashAd, normally in pause(). The value 30000 is passed as the
     * SDK's fetch timeout.
     */
    private val splashAdLazy = lazy {
        AppContextHolder.let { holder ->
            // Prefer the current foreground activity, else the application context
            val context = holder.getConfigOrDefault().activityGetter?.getCurrentActivity()
                ?: holder.getContext()
            ATSplashAd(context, adInfo.platformAdId, this@SplashAdAdapter, 30000, "")
        }
    }

    val splashAd by splashAdLazy

    override fun pause() {
        super.pause()
        splashAd.setAdSourceStatusListener(statusListener)
        // A zero slot dimension falls back to the screen size, so adWidth 0 on a 1080-pixel-wide
        // screen gives 1080, while a non-zero value is kept.
        val width = adInfo.adWidth.takeIf { it != 0 } ?: AppContextHolder.getScreenWidth()
        val height =
            adInfo.adHeight.takeIf { it != 0 } ?: AppContextHolder.getScreenHeight()
        val extras = hashMapOf<String, Any>().apply {
            put(StringDecoder.decode("", ""), width)
            put(StringDecoder.decode("", ""), height)
        }
        splashAd.setLocalExtra(extras)
        splashAd.loadAd()
    }

    override fun getBidPrice(): Int = getEcpmValue(splashAd.checkAdStatus()?.atTopAdInfo).toInt()

    override fun doShow(activity: Activity, container: ViewGroup, callback: AdEventListener?) {
        splashAd.show(activity, container)
    }

    override fun onAdClick(adInfo: ATAdInfo) =
        reportShowResult(adInfo, GatherEntry.getRequestId(splashAd))

    override fun onAdDismiss(adInfo: ATAdInfo?, extra: ATSplashAdExtraInfo?) = reportClose()

    /**
     * A timeout is treated as a load failure through the fixed ApiError9001.
     */
    override fun onAdLoadTimeout() = onLoadFailed(ApiError9001())

    override fun onAdLoaded(isExpired: Boolean) {
        // An expired load reports nothing, so the ad event is sent only for a fresh ad.
        if (!isExpired) {
            reportAdEvent(
                splashAd.checkAdStatus()?.atTopAdInfo,
                GatherEntry.gather(splashAd),
                GatherEntry.getRequestId(splashAd)
            )
        }
    }

    override fun onAdShow(adInfo: ATAdInfo) =
        reportRequestResult(adInfo, GatherEntry.getRequestId(splashAd))

    override fun onNoAdError(error: AdError) {
        // A non-numeric SDK code is reported as 0.
        failLoad(error.code.toIntOrNull() ?: 0, error.desc)
    }
}
