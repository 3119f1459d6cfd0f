package ad.source.report

import ad.config.AppContextHolder
import android.content.Context
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdRequest
import app.logging.Logger.AdLogger
import app.util.StringDecoder
import com.anythink.core.api.ATSDK

class TopOnAdapter : AdLoader() {
    override fun createBannerAd(adInfo: AdRequest): AdItem {
        return BannerAd(adInfo)
    }

    override fun createSplashAd(adInfo: AdRequest): AdItem {
        return InterstitialAdapter(adInfo)
    }

    override fun createRewardedVideoAd(adInfo: AdRequest): AdItem {
        return InterstitialAdapter(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdRequest): AdItem {
        return RewardVideoAdapter(adInfo)
    }

    override fun createInterstitialAdapter(adInfo: AdRequest): AdItem {
        return RewardVideoAdapter(adInfo)
    }

    override fun createDrawAd(adInfo: AdRequest): AdItem {
        return RewardVideoAdapter(adInfo)
    }

    override fun createNativeAd(adInfo: AdRequest): AdItem {
        return SplashAdAdapter(adInfo)
    }

    override fun createInterstitialVideoAd(adInfo: AdRequest): AdItem {
        return NativeAdapter(adInfo)
    }

    override fun initCustomMap() {
        val customMap: MutableMap<String, String> = HashMap()
        customMap[StringDecoder.decode("", "")] = AppContextHolder.getConfigOrDefault().versionName + "_" + AppContextHolder.getConfigOrDefault().sdkConfig.buildNumber()
        customMap[StringDecoder.decode("", "")] = AppContextHolder.getConfigOrDefault().sdkConfig.channelId()
        customMap[StringDecoder.decode("", "")] = AppContextHolder.getConfigOrDefault().sdkConfig.appId()
        customMap[StringDecoder.decode("", "")] = AppContextHolder.getConfigOrDefault().sdkConfig.buildNumber()
        AdLogger.tagged(StringDecoder.decode("", "")).write(StringDecoder.decode("", "") + AppContextHolder.getConfigOrDefault().sdkConfig.appId())
        ATSDK.initCustomMap(customMap)
    }

    override fun getFirmId(): Int {
        return 1002
    }

    override fun initSdk(applicationContext: Context) {
        if (cacheKey.isNullOrEmpty()) return
        ATSDK.setNetworkLogDebug(AppContextHolder.getConfigOrDefault().isDebug)
        // 调试模式下做接入检查并输出测试设备信息
        if (AppContextHolder.getConfigOrDefault().isDebug) {
            ATSDK.integrationChecking(applicationContext)
            ATSDK.testModeDeviceInfo(applicationContext) { msg: String -> AdLogger.write(StringDecoder.decode("", "") + msg) }
        }
        ATSDK.setATPrivacyConfig(PrivacyConfig())
        initCustomMap()
        ATSDK.init(applicationContext, cacheKey, AppContextHolder.getConfigOrDefault().sdkConfig.appKey())
    }
}
