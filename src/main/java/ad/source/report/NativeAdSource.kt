/*
 * Loads an AnyThink native ad and renders it into a lazily created ATNativeAdView for display.
 * pause() starts the request on the lazily built loader. onNativeAdLoaded then takes the loaded
 * NativeAd, attaches event and dislike listeners, renders it into adView and reports the load.
 * Impression, click, close and failure callbacks go to the inherited reporting methods, keyed by
 * the loaded ad's request id.
 */
package ad.source.report

import ad.config.AppContextHolder
import ads.baidu.AdViewChecks
import app.ads.AdEventListener
import app.ads.AdSlot
import app.ads.AdTag
import app.util.StringLookup
import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.b.w.core.detail.GatherEntry

class NativeAdSource (adInfo: AdSlot): AdSourceReporter(adInfo), AdTag, ATNativeNetworkListener, ATNativeEventListener {
    var nativeAd: NativeAd? = null

    /**
     * Built on first access with the slot's placement id and this object as network listener, and
     * local extras carry the requested size.
     */
    val nativeLoader by lazy {
        val agg = AppContextHolder
        val atn = ATNative(agg.getContext(), adInfo.platformAdId, this@NativeAdSource)
        // width falls back to the screen width when unset
        val width =  adInfo.adWidth.let {if(it == 0) agg.getScreenWidth() else it}
        val height = adInfo.adHeight
        atn.setLocalExtra(hashMapOf<String, Any>().apply {
            put(StringLookup.decode("", ""), width)
            put(StringLookup.decode("", ""), height)
            // A zero height adds a third extra set to -2, which matches
            // ViewGroup.LayoutParams.WRAP_CONTENT; the raw zero height is still put as well.
            if(adInfo.adHeight == 0) put(StringLookup.decode("", ""), -2)
        })
        return@lazy atn
    }

    val adView by lazy {
        ATNativeAdView(AppContextHolder.getContext())
    }


    override fun pause() {
        super.pause()
        // The inherited status listener is registered before makeAdRequest, so it is in place for
        // this request.
        nativeLoader?.setAdSourceStatusListener(statusListener)
        nativeLoader.makeAdRequest()
    }
    override fun getBidPrice(): Int {
        val info = nativeLoader.checkAdStatus()
        return getEcpmValue(info?.atTopAdInfo).toInt()
    }
    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkViewArgs("" , "", activity, "", "", parentView)
        // Before onNativeAdLoaded sets nativeAd, prepare is skipped, but adView is still attached
        // below.
        nativeAd?.prepare(adView, null)
        if(adView.parent != null){
            (adView.parent as ViewGroup).removeView(adView)
        }
        parentView.addView(adView,  ViewGroup.LayoutParams(-1, -2))
    }

    override fun destroy() {
        super.destroy()
        // Only the loaded ad is released; the loader and adView stay, and nativeAd is not cleared.
        nativeAd?.destory()
    }

    override fun onAdClicked(p0: ATNativeAdView, p1: ATAdInfo) {
        reportShowResult(p1, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdImpressed(p0: ATNativeAdView, p1: ATAdInfo) {
        reportRequestResult(p1, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdVideoEnd(p0: ATNativeAdView?) {
    }

    override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {
    }

    override fun onAdVideoStart(p0: ATNativeAdView?) {
    }

    override fun onNativeAdLoadFail(p0: AdError) {
        failLoad(p0.code.toIntOrNull() ?: 0,  p0.desc)
    }

    override fun onNativeAdLoaded() {
        // The loaded ad is taken from the loader here, and its request id is what the impression
        // and click callbacks later report.
        nativeAd = nativeLoader.nativeAd
        nativeAd?.setNativeEventListener(this)
        nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener(){
            override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {
                reportClose()
            }
        })
        // Rendering happens at load time, so doShow only has to prepare and attach the already
        // filled view.
        nativeAd?.renderAdContainer(adView, null)
        reportAdEvent(nativeLoader.checkAdStatus()?.atTopAdInfo, GatherEntry.gather(nativeAd), GatherEntry.getRequestId(nativeAd))
    }


}
