/*
 * Wraps the SDK's express interstitial ad for AdAdapterBase. pause() registers this adapter as the
 * load listener and starts loading. The SDK's callbacks then turn the ad's eCPM level into a price
 * string for the base class's load, render, click and close reports. The ad object is created
 * lazily on first access.
 */
package ads.baidu

import ad.config.AppContextHolder
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerD
import app.ads.AdSlot
import app.util.StringLookup
import ads.baidu.error.ApiError7005
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener

class ExpressInterstitialAdapter(
    adInfo: AdSlot
) : AdAdapterBase(adInfo),
    AdMarkerD,
    ExpressInterstitialListener {

    private val adLazy = lazy {
        ExpressInterstitialAd(
            AppContextHolder.getContext(),
            adInfo.platformAdId
        )
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        interstitialAd.show(activity)
    }

    private val interstitialAd: ExpressInterstitialAd by adLazy

    override fun pause() {
        super.pause()
        // Set before load() so that load results reach this adapter's callbacks.
        interstitialAd.setLoadListener(this)
        interstitialAd.load()
    }

    override fun onADLoaded() {
        // A null or non-numeric level counts as 0, so "12.5" gives "1250.0" and no level gives
        // "0.0".
        val ignore = interstitialAd.ecpmLevel?.toFloatOrNull() ?: 0f
        onLoadSuccessWithPrice((ignore * 100).toString())
    }

    override fun onNoAd(p0: Int, p1: String?) {
        failLoad(p0, p1)
    }

    override fun onAdFailed(p0: Int, p1: String?) {
        failLoad(p0, p1)
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    override fun onAdClick() {
        // A null or empty level uses the StringLookup value instead, and a non-numeric one makes
        // toFloat throw.
        val ignore = if (interstitialAd.ecpmLevel.isNullOrEmpty()) StringLookup.decode("", "") else
            ((interstitialAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString()
        reportShowWithPrice(ignore)
    }

    override fun onADExposed() {
        val ignore = if (interstitialAd.ecpmLevel.isNullOrEmpty()) StringLookup.decode("", "") else
            ((interstitialAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString()
        reportRenderWithPrice(ignore)
    }

    override fun onADExposureFailed() {
        // Exposure failure is reported as a render failure, not a load failure.
        failRender(ApiError7005())
    }

    override fun onAdClose() {
        reportClose()
    }

    override fun onAdCacheSuccess() {
    }

    override fun onAdCacheFailed() {
    }

    override fun onLpClosed() {
    }

}
