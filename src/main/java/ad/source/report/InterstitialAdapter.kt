/*
 * Wraps a TopOn ATInterstitial for one AdSlot and forwards its SDK callbacks to the
 * AdSourceReporter base. The init block builds the interstitial from the current activity, or the
 * application context when none is available, and registers this object as its listener. pause()
 * starts the load. Load and show callbacks pass the SDK ad info and a request id from GatherEntry
 * to the base report methods, and doShow displays the ad. onActivityDestroy drops the reference,
 * after which the safe calls on interstitial do nothing.
 */
package ad.source.report

import ad.config.AppContextHolder
import ads.baidu.AdViewChecks
import app.ads.AdEventListener
import app.ads.AdMarkerD
import app.ads.AdSlot
import app.logging.Logger.AdLogger
import app.util.StringLookup
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.b.w.core.detail.GatherEntry

/**
 * A Top On Interstitial Ad Report
 */
class InterstitialAdapter(adInfo: AdSlot) : AdSourceReporter(adInfo), AdMarkerD, ATInterstitialListener {
    var interstitial: ATInterstitial? = null
    /**
     * The bid is the ecpm of the top ad info the SDK reports as ready, truncated to Int; with no
     * interstitial the lookup receives null.
     */
    override fun getBidPrice(): Int =
        getEcpmValue(interstitial?.checkAdStatus()?.atTopAdInfo).toInt()

    override fun pause() {
        super.pause()
        // The status listener is attached before load() so the source status events of this load
        // reach it.
        interstitial?.setAdSourceStatusListener(statusListener)
        interstitial?.load()
    }

    override fun onInterstitialAdLoadFail(adError: AdError) {
        // SDK error codes are strings, so "4001" is reported as 4001 and a non-numeric code such
        // as "abc" as 0; the render failure path below does the same.
        failLoad(adError.code.toIntOrNull() ?: 0, adError.desc)
    }

    override fun onInterstitialAdLoaded() {
        reportAdEvent(interstitial?.checkAdStatus()?.atTopAdInfo,
                GatherEntry.gather(interstitial),
                GatherEntry.getRequestId(interstitial)
        )
    }

    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {}
    override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
        val adLogger = AdLogger.getLogger(StringLookup.decode("", ""))
        adLogger.log(atAdInfo.toString())
        reportRequestResult(atAdInfo, GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {
        reportShowResult(atAdInfo, GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
        reportClose()
    }

    override fun onInterstitialAdVideoError(adError: AdError) {
        failRenderByCode(adError.code.toIntOrNull() ?: 0, adError.desc)
    }

    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {}
    override fun doShow(activity: Activity, parentView: ViewGroup, listener: AdEventListener?) {
        AdViewChecks.checkViewArgs("", "", activity, "", "", parentView)
        interstitial?.show(activity)
    }

    /**
     * Activity Destroyed
     */
    override fun onActivityDestroy() {
        super.onActivityDestroy()
        interstitial = null
    }

    init {
        // Prefer the current activity, fall back to the application context
        val context: Context? = (AppContextHolder.getConfigOrDefault().activityGetter?.getCurrentActivity()
                ?: AppContextHolder.getContext())
        // The listener is set here, before pause() can call load(), so load results arrive at this
        // object.
        interstitial = ATInterstitial(context, adInfo.platformAdId)
        interstitial?.setAdListener(this)
    }
}
