/*
 * Requests one native ad through the AnyThink SDK, renders it into a lazily created ATNativeAdView
 * and hands it to the position listener wrapped in a NativeFeedItem. loadAd builds the ATNative on
 * first access, and the SDK reports the result back to this same object through its network
 * listener methods. On success, the event and dislike listeners are attached before rendering, and
 * the ad is stored so that destroy can release it. Each impression or click replaces the item's
 * AdPlatformInfo from that event's ATAdInfo before notifying the feed listener, so the item's
 * track info reflects the latest event.
 */
package ads.nativefeed

import ad.config.AppContextHolder
import ad.source.report.getNetworkName
import ad.source.report.getNetworkPrice
import ad.text.AdLoader
import ad.text.AdPlatformInfo
import ad.text.ExpressFeedPositionListener
import ad.text.ExpressFeedListener
import ads.platforms.AdPlatformRegistry
import app.util.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import app.logging.Logger.AdLogger

/**
 * Only the first entry of adPositionList is read, and only when an ad loads; an empty list throws
 * IndexOutOfBoundsException at that point.
 */
class NativeAdLoader(
    private val adPositionList: MutableList<Int>,
    val onOtherAdRenderCallback: ExpressFeedPositionListener,
    private val onOtherAdEventListener: ExpressFeedListener
) : AdLoader, ATNativeNetworkListener {

    /**
     * Stays null until onNativeAdLoaded runs, so calling destroy before a successful load does
     * nothing.
     */
    private var nativeAd: NativeAd? = null

    override fun loadAd() {
        // This first access to atNative runs its lazy initializer, which applies the local extras
        // before the request is sent.
        atNative.makeAdRequest()
    }

    /**
     * A single view is reused by every load of this loader.
     */
    private val adView by lazy {
        ATNativeAdView(AppContextHolder.getContext())
    }

    private val placementId:String = ""

    private val atNative:ATNative by lazy {
        val atn = ATNative(AppContextHolder.getContext(), this.placementId, this)
        // Width is the screen width minus the pixel value of 28dp; for example, with a 1080px
        // screen where dpToPx(28f) returns 84, the width is 996.
        val adWidth = AppContextHolder.getScreenWidth() - AppContextHolder.dpToPx(28f)

        // 创建一个 Map 来存储本地额外信息
        val localExtra = HashMap<String, Any>()

        localExtra[StringDecoder.decode("", "")] = adWidth

        localExtra[StringDecoder.decode("", "")] = 0

        localExtra[StringDecoder.decode("", "")] = -2

        // 将 localExtra 设置到你的 ATNative 对象中
        atn.setLocalExtra(localExtra)

        atn
    }

    override fun destroy() {
        nativeAd?.destory()
    }

    override fun onNativeAdLoaded() {
        // The listeners are attached before renderAdContainer and prepare so that they receive
        // that ad's events.
        nativeAd = atNative.nativeAd;
        var naf = NativeFeedItem(nativeAd, adView)
        nativeAd?.setNativeEventListener(NativeEventListener(naf))

        nativeAd?.setDislikeCallbackListener(DislikeListener())

        nativeAd?.renderAdContainer(adView, null)

        nativeAd?.prepare(adView, null)
        onOtherAdRenderCallback.onFeedLoaded(adPositionList[0],naf)

    }

    /**
     * A failure is only logged, so the position listener is never told that this position stayed
     * empty.
     */
    override fun onNativeAdLoadFail(p0: AdError) {

        AdLogger.log(StringDecoder.decode("", "") + p0)

    }

    /**
     * Declared inner so that it can call the outer resolveNetworkId.
     */
    inner class NativeEventListener(val expressFeed: NativeFeedItem) : ATNativeEventListener {
        override fun onAdImpressed(p0: ATNativeAdView?, p1: ATAdInfo) {
            AdLogger.log(StringDecoder.decode("", ""))
            AdLogger.log(StringDecoder.decode("", "") + p1.ecpm)
            // network firm 46 takes its network id and placement id from the ext info map
            val price = if (p1.networkFirmId == 46) {
                // For this firm, the price argument of AdPlatformInfo receives a registry platform
                // id rather than the SDK price.
                resolveNetworkId(p1.extInfoMap[StringDecoder.decode("", "")].toString())
            } else {
                p1.getNetworkPrice()
            }
            val placementId = if (p1.networkFirmId == 46) {
                p1.extInfoMap[StringDecoder.decode("", "")].toString()
            } else {
                p1.networkPlacementId
            }

            // The !! throws NullPointerException if the registry has no platform 1002.
            expressFeed.platformInfo=AdPlatformInfo(price, p1.getNetworkName(),  placementId, AdPlatformRegistry.getPlatform(1002)?.platformId!!, "",0)
            onOtherAdEventListener.onExpressFeedExposed(expressFeed)

        }

        override fun onAdClicked(p0: ATNativeAdView?, p1: ATAdInfo) {
            AdLogger.log(StringDecoder.decode("", ""))
            // network firm 46 takes its network id and placement id from the ext info map
            val price = if (p1.networkFirmId == 46) {
                resolveNetworkId(p1.extInfoMap[StringDecoder.decode("", "")].toString())
            } else {
                p1.getNetworkPrice()
            }
            val placementId = if (p1.networkFirmId == 46) {
                p1.extInfoMap[StringDecoder.decode("", "")].toString()
            } else {
                p1.networkPlacementId
            }

            expressFeed.platformInfo=AdPlatformInfo(price, p1.getNetworkName(),  placementId, AdPlatformRegistry.getPlatform(1002)?.platformId!!, "",0)
            onOtherAdEventListener.onExpressFeedClicked(expressFeed)
        }

        override fun onAdVideoStart(p0: ATNativeAdView?) {
            AdLogger.log(StringDecoder.decode("", ""))
        }

        override fun onAdVideoEnd(p0: ATNativeAdView?) {
            AdLogger.log(StringDecoder.decode("", ""))
        }

        override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {
        }

    }

    class DislikeListener : ATNativeDislikeListener() {
        override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {
        }
    }
    /**
     * Returns the id of the first branch whose decoded name matches; an unmatched name, or a
     * matching platform missing from the registry, yields 0.
     */
    fun resolveNetworkId(networkName: String): Int {
        val platform = when (networkName) {
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(1)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(7)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(5)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(2)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(3)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(6)
            else -> null
        }

        return platform?.platformId ?: 0
    }
}
