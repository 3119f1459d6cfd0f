/*
 * Ad loader that maps each ad slot type to a TopOn-backed AdItem and initializes ATSDK on the main
 * thread. Initialization runs only when cacheKey is non-empty. It enables network logging, and in
 * debug mode it also runs integration checks. Then it installs PrivacyConfig and the custom map
 * before calling ATSDK.init with cacheKey and the environment's app key.
 */
package ad.source.report

import ad.config.AppContextHolder
import android.content.Context
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdSlot
import app.logging.Logger.AdLogger
import app.util.StringDecoder
import com.anythink.core.api.ATSDK

class TopOnAdapter : AdLoader() {
    /**
     * Types 200 and 300 share InterstitialAdapter, and type 400, the extra type and the default
     * type all use RewardVideoAdapter.
     */
    override fun createAdType600(adInfo: AdSlot): AdItem {
        return BannerAd(adInfo)
    }

    override fun createAdType200(adInfo: AdSlot): AdItem {
        return InterstitialAdapter(adInfo)
    }

    override fun createAdType300(adInfo: AdSlot): AdItem {
        return InterstitialAdapter(adInfo)
    }

    override fun createAdType400(adInfo: AdSlot): AdItem {
        return RewardVideoAdapter(adInfo)
    }

    override fun createAdTypeExtra(adInfo: AdSlot): AdItem {
        return RewardVideoAdapter(adInfo)
    }

    override fun createAdTypeDefault(adInfo: AdSlot): AdItem {
        return RewardVideoAdapter(adInfo)
    }

    override fun createAdType100(adInfo: AdSlot): AdItem {
        return SplashAdAdapter(adInfo)
    }

    override fun createAdType500(adInfo: AdSlot): AdItem {
        return NativeAdSource(adInfo)
    }

    /**
     * Builds four entries: app code joined to build number, channel name, cacheKey and build
     * number. With a null environment, the first value becomes the literal "null_null".
     */
    fun initCustomMap() {
        val customMap: MutableMap<String, String> = HashMap()
        customMap[StringDecoder.decode("", "")] = "${AppContextHolder.getConfigOrDefault().environment?.getAppCode()}_${AppContextHolder.getConfigOrDefault().environment?.getBuildNumber()}"
        customMap[StringDecoder.decode("", "")] = AppContextHolder.getConfigOrDefault().channelName
        customMap[StringDecoder.decode("", "")] = cacheKey ?: ""
        customMap[StringDecoder.decode("", "")] = AppContextHolder.getConfigOrDefault().environment?.getBuildNumber() ?: ""
        AdLogger.tagged(StringDecoder.decode("", "")).write(StringDecoder.decode("", "") + cacheKey)
        ATSDK.initCustomMap(customMap)
    }

    /**
     * Fixed type code reported by this loader.
     */
    override val adType: Int get() {
        return 1002
    }

    override fun onInitOnMainThread(applicationContext: Context) {
        // With no cacheKey, none of the SDK setup below runs.
        if (cacheKey.isNullOrEmpty()) return
        ATSDK.setNetworkLogDebug(AppContextHolder.getConfigOrDefault().isDebug)
        // 调试模式下做接入检查并输出测试设备信息
        if (AppContextHolder.getConfigOrDefault().isDebug) {
            ATSDK.integrationChecking(applicationContext)
            ATSDK.testModeDeviceInfo(applicationContext) { msg: String -> AdLogger.write(StringDecoder.decode("", "") + msg) }
        }
        ATSDK.setATPrivacyConfig(PrivacyConfig())
        initCustomMap()
        // Runs last, after the privacy config and custom map have been handed to the SDK.
        ATSDK.init(applicationContext, cacheKey, AppContextHolder.getConfigOrDefault().environment?.getAppKey())
    }
}
