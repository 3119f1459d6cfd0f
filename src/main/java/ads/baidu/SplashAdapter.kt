/*
 * Wraps the SDK's splash ad for AdAdapterBase. Request parameters come from the slot's size and an
 * AdSessionInfo parsed from its extra data. pause() loads the ad, doShow() places it in the given
 * parent view, and destroy() releases it after the base class. SDK callbacks report load, render,
 * click, close and failure with prices scaled from the eCPM level.
 */
package ads.baidu

import ad.config.AppContextHolder
import ads.baidu.loader.AdSessionInfo
import ads.baidu.loader.parseAdSessionInfo
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerE
import app.ads.AdSlot
import app.util.StringLookup
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener

class SplashAdapter(
    adInfo: AdSlot
) : AdAdapterBase(adInfo),
    AdMarkerE,
    SplashInteractionListener {

    private val configLazy = lazy { parseAdSessionInfo(adInfo.extra) }
    /**
     * This block reads config, so building the splash ad also parses the slot's extra data.
     */
    private val splashAdLazy = lazy {
        val builder = RequestParameters.Builder()
        // A size of 0 falls back to the screen size
        val width = if (adInfo.adWidth == 0) AppContextHolder.getScreenWidth() else adInfo.adWidth
        val height = if (adInfo.adHeight == 0) AppContextHolder.getScreenHeight() else adInfo.adHeight
        val params = builder.setWidth(width)
            .setHeight(height)
            .addExtra(StringLookup.decode("", ""), config?.duration?.toString() ?: StringLookup.decode("", ""))
            .addExtra(StringLookup.decode("", ""), StringLookup.decode("", ""))
            .build()
        SplashAd(
            AppContextHolder.getContext(),
            adInfo.platformAdId,
            params,
            this
        )
    }

    override fun pause() {
        super.pause()
        splashAd.load()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {
        splashAd.show(parentView)
    }

    private val splashAd: SplashAd by splashAdLazy

    /**
     * Parsed once on first access, and null when parseAdSessionInfo yields null.
     */
    val config: AdSessionInfo? by configLazy

    override fun destroy() {
        super.destroy()
        // Touching splashAd here creates it if it was never loaded.
        splashAd.destroy()
    }

    override fun onAdExposed() {
        val ignore = if (splashAd.ecpmLevel.isNullOrEmpty()) StringLookup.decode("", "") else
            ((splashAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString()
        reportRenderWithPrice(ignore)
    }

    override fun onAdPresent() {
    }

    override fun onAdClick() {
        val ignore = if (splashAd.ecpmLevel.isNullOrEmpty()) StringLookup.decode("", "") else
            ((splashAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString()
        reportShowWithPrice(ignore)
    }

    override fun onAdDismissed() {
        reportClose()
    }

    override fun onAdFailed(p0: String?) {
        // No numeric code comes with this failure, so failLoad gets -1.
        failLoad(-1, p0)
    }

    override fun onAdSkip() {
    }

    override fun onADLoaded() {
        // A level of "0.5" gives "50.0", and a null or unparseable level gives "0.0".
        val ignore = splashAd.ecpmLevel?.toFloatOrNull() ?: 0f
        onLoadSuccessWithPrice((ignore * 100).toString())
    }

    override fun onLpClosed() {
        // Closing the landing page also reports a close, as onAdDismissed does.
        reportClose()
    }

    override fun onAdCacheSuccess() {
    }

    override fun onAdCacheFailed() {
    }

}
