/*
 * Wraps a splash ad and passes the session info's duration to the SplashAD constructor, or 5000
 * when that duration is absent. pause() fetches the ad without showing it. onADLoaded reports load
 * success, and doShow checks the view arguments before showing into the parent view. A close is
 * reported on dismissal and also when the tick countdown reaches zero. No-ad errors become render
 * or load failures depending on the current state.
 */
package app.ad

import ad.config.AppContextHolder
import ads.baidu.AdViewChecks
import ads.baidu.loader.AdSessionInfo
import ads.baidu.loader.parseAdSessionInfo
import app.ads.AdEventListener
import app.ads.AdSlot
import app.ads.AdMarkerE
import app.util.StringDecoder
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAdImpl(adInfo: AdSlot) : BaseAd(adInfo), AdMarkerE, SplashADListener {
    var splashAd: SplashAD? = null

    /**
     * If this is null, or its duration is null, the SplashAD below receives 5000.
     */
    val adConfig: AdSessionInfo? = parseAdSessionInfo(adInfo.extra)

    init {
        splashAd = SplashAD(
            AppContextHolder.getContext(),
            adInfo.platformAdId,
            this,
            adConfig?.duration ?: 5_000
        )
    }

    override fun pause() {
        super.pause()
        splashAd?.fetchAdOnly()
    }


    override fun onADDismissed() {
        reportClose()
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
        splashAd?.showAd(parentView)
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }

    override fun onADLoaded(p0: Long) {
        onLoadSuccessWithPrice(StringDecoder.decode("", ""))
        GatherEntry.gather(splashAd)
    }


    override fun onADExposure() {

    }

    override fun onADClicked() {
        // The let guard skips the report once destroy has set splashAd to null.
        splashAd?.let {
            reportShowDefault()
        }
    }


    override fun onADTick(p0: Long) {
        // countdown reached zero: treat as closed
        if (p0 == 0L) {
            reportClose()
        }
    }

    override fun onADPresent() {
        splashAd?.let {
            reportRenderDefault()
        }

    }

    override fun onNoAD(p0: AdError?) {
        // When getState() returns 3 the error is reported as a render failure; every other state,
        // for example 0 or 2, goes to failLoad.
        if (getState() == 3) {
            failRenderByCode(p0?.errorCode, p0?.errorMsg)
        } else {
            failLoad(p0?.errorCode, p0?.errorMsg)
        }
    }


}
