/*
 * Adapts a Baidu full-screen video ad to the flyweight ad flow. The SDK ad object is created
 * lazily with this adapter as its listener, and pause() triggers the load. onAdLoaded reports the
 * price, and doShow plays the video itself without using the parent view. The show, click and
 * close callbacks report render, show and close; a failure reports -1 with the SDK message.
 */
package ads.baidu

import ad.config.AppContextHolder
import android.app.Activity
import android.view.ViewGroup
import app.ads.AdEventListener
import app.ads.AdMarkerC
import app.ads.AdSlot
import app.util.StringDecoder
import com.baidu.mobads.sdk.api.FullScreenVideoAd

class BaiduFullScreenAd(adInfo: AdSlot) : AdAdapterBase(adInfo), FullScreenVideoAd.FullScreenVideoAdListener,AdMarkerC {
    /**
     * Passing this as the listener at construction routes every load and playback callback into
     * this adapter.
     */
    private val adLazy = lazy {
        FullScreenVideoAd(
            AppContextHolder.appContext, adInfo.platformAdId, this
        )
    }

    private fun getFullScreenVideoAd() = adLazy.value

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {

        getFullScreenVideoAd().show()
    }

    override fun onAdLoaded() {
        onLoadSuccessWithPrice(((getFullScreenVideoAd().getECPMLevel()?.toFloatOrNull() ?: 0f) * 100).toString())

    }

    override fun onAdShow() {
        val level = getFullScreenVideoAd().getECPMLevel()

        // Same conversion as onAdClick: null or empty gives the decoder result, and "2" gives
        // "200.0".
        val ecpm = if (level.isNullOrEmpty()) StringDecoder.decode("", "") else {
            ((getFullScreenVideoAd().getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        reportRenderWithPrice(ecpm)
    }

    override fun onAdClick() {
        val level = getFullScreenVideoAd().getECPMLevel()
        val ecpm = if (level.isNullOrEmpty()) StringDecoder.decode("", "") else {
            ((getFullScreenVideoAd().getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        reportShowWithPrice(ecpm)
    }

    override fun onAdClose(p0: Float) {
        reportClose()
    }

    override fun onAdFailed(p0: String?) {
        // The callback carries only a message, so -1 stands in for the code.
        failLoad(-1, p0)
    }

    override fun onVideoDownloadSuccess() {

    }

    override fun playCompletion() {
    }

    override fun pause() {
        super.pause()
        getFullScreenVideoAd().load()
    }

    override fun onAdSkip(p0: Float) {
    }

    override fun onVideoDownloadFailed() {
    }
}
