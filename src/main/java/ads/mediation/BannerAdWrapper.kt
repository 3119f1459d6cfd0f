package ads.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdEventListener
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

// GroMore's banner unit: loads an express ad through the SDK, renders it and shows its view in the screen's container
open class BannerAdWrapper(adInfo: app.ads.AdSlot) : BaseMediationAdapter(adInfo),
    TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    private var expressAd: TTNativeExpressAd? = null
    private var container: ViewGroup? = null

    override val adSlot: AdSlot by lazy {
        AdSlot.Builder().setCodeId(adInfo.platformAdId)
            .setExpressViewAcceptedSize(adInfo.adWidth.toFloat(), adInfo.adHeight.toFloat()).build()
    }

    override fun loadAd() = adNative.loadBannerExpressAd(adSlot, this)

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        val ad = ads.firstOrNull() ?: return failLoad(TTAdNative.NO_FILL, null)
        expressAd = ad
        reportLoadSuccess(ad.mediaExtraInfo, GatherEntry.gather(ad), GatherEntry.getRequestId(ad))
    }

    override fun onError(code: Int, message: String?) = failLoad(code, message)

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        container = parentView
        expressAd?.setExpressInteractionListener(this)
        expressAd?.render()
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        container?.removeAllViews()
        container?.addView(view)
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) = failRenderByCode(code, message)

    override fun onAdShow(view: View, type: Int) = reportRenderWithPrice(price.toString())

    override fun onAdClicked(view: View, type: Int) = reportShowWithPrice(price.toString())

    override fun destroy() {
        super.destroy()
        expressAd?.destroy()
    }
}
