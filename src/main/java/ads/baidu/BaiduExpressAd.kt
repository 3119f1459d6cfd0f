/*
 * Adapts one Baidu express (template) ad to the flyweight ad flow. pause() starts a load through a
 * lazily created native manager, with this object as the load listener. onNativeLoad keeps the
 * first response, registers this object for its interaction events, reports the price and renders
 * it. doShow later moves that rendered view into the given parent. Exposure and click callbacks
 * then report render and show with the ECPM level scaled by 100.
 */
package ads.baidu

import ad.config.AppContextHolder
import ads.baidu.error.ApiError7003
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarker
import app.ads.AdSlot
import app.util.StringDecoder
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters

class BaiduExpressAd(adInfo: AdSlot) : AdAdapterBase(adInfo), AdMarker,
    ExpressResponse.ExpressInteractionListener,
    BaiduNativeManager.ExpressAdListener {
    /**
     * Built on first use with the application context and the slot's platform ad id, so
     * constructing the adapter does not touch the SDK.
     */
    private val managerLazy = lazy {
        BaiduNativeManager(AppContextHolder.appContext, adInfo.platformAdId)
    }

    private fun getNativeManager() = managerLazy.value

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {
        val adView = expressResponse?.getExpressAdView()
        // A view can have only one parent, so it is detached from any earlier container first;
        // otherwise addView throws IllegalStateException.
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height set by the ad's content.
        parentView.addView(
            adView, android.view.ViewGroup.LayoutParams(-1, -2)
        )
    }

    override fun pause() {
        super.pause()
        val requestParameters = RequestParameters.Builder()
            .downloadAppConfirmPolicy(2)
            .build()
        // Loading is started here, and results arrive through onNativeLoad, onNoAd or onNativeFail
        // below.
        getNativeManager().loadExpressAd(requestParameters, this)
    }

    private var expressResponse: ExpressResponse? = null
    override fun onNativeLoad(response: List<ExpressResponse>?) {
        // Only the first response is used, and any others are dropped. A null or empty list fails
        // the load the same way onNoAd does.
        if (!response.isNullOrEmpty()) {
            expressResponse = response.first()
            expressResponse!!.setInteractionListener(this)

            // The ECPM text is scaled by 100, so "1.5" gives "150.0". Null or non-numeric text
            // falls back to 0f, which gives "0.0".
            onLoadSuccessWithPrice(((expressResponse?.getECPMLevel()?.toFloatOrNull() ?: 0f) * 100).toString())

            expressResponse!!.render()
        } else {
            onLoadFailed(ApiError7003())
        }
    }

    override fun onNoAd(code: Int, message: String?, response: ExpressResponse?) {
        onLoadFailed(ApiError7003())
    }

    override fun onNativeFail(code: Int, message: String?, response: ExpressResponse?) {
        // Unlike onNoAd, this passes the SDK's own code and message on.
        failLoad(code, message)
    }

    override fun onVideoDownloadSuccess() {

    }

    override fun onVideoDownloadFailed() {

    }

    override fun onAdClick() {
        reportShowWithPrice(getEcpmLevel())
    }

    private fun getEcpmLevel(): String {
        val level = expressResponse?.getECPMLevel()
        // Null or empty level returns the decoder result. Otherwise toFloat() is used, which
        // throws NumberFormatException on non-numeric text instead of falling back to 0 as
        // onNativeLoad does.
        return if (level.isNullOrEmpty()) StringDecoder.decode("", "") else {
           val ed = level.toFloat() * 100
            ed.toString()
        }
    }

    override fun onAdExposed() {
        reportRenderWithPrice(getEcpmLevel())

    }

    override fun onAdUnionClick() {

    }

    override fun onLpClosed() {
    }

    override fun onAdRenderSuccess(p0: View?, p1: Float, p2: Float) {

    }

    override fun onAdRenderFail(p0: View?, p1: String?, p2: Int) {
        // The SDK gives the message before the code, so the two are swapped here.
        failRenderByCode(p2, p1)
    }
}
