package ads.mediation

import ad.config.AppContextHolder
import android.content.Context
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdSlot
import app.util.StringDecoder
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import app.logging.Logger

class AdSdkAdapter : AdLoader() {

    override val platformId: Int
        get() = 1001

    override fun initialize(context: Context) {
        if (cacheKey.isNullOrEmpty()) return
        TTAdSdk.init(context, buildSdkConfig())
        Logger.AdLogger.instance
            .withTag(StringDecoder.resolve("", ""))
            .log(StringDecoder.resolve("", ""))
        TTAdSdk.start(InitCallback())
    }

    fun buildSdkConfig(): TTAdConfig {
        val segmentBuilder = MediationConfig.Builder()
            .setPublisherDid(AppContextHolder.instance.getConfigOrDefault().userInfo.getDeviceId())
            .setOpenAdnTest(AppContextHolder.instance.getConfigOrDefault().isDebug)
        
        // 应用可扩展的联盟配置
        AppContextHolder.instance.getConfigOrDefault().customLocalConfig?.let {
            Logger.AdLogger.instance
                .withTag(StringDecoder.resolve("", ""))
                .log(StringDecoder.resolve("", ""))
            segmentBuilder.setCustomLocalConfig(it)
        }
        return TTAdConfig.Builder()
            .appId(cacheKey)
            .appName(AppContextHolder.instance.getConfigOrDefault().appName)
            .debug(AppContextHolder.instance.getConfigOrDefault().isDebug)
            .directDownloadNetworkType(4, 5, 3, 2)
            .supportMultiProcess(true)
            .customController(PrivacyController())
            .useMediation(true)
            .setMediationConfig(segmentBuilder.build())
            .themeStatus(0)
            .build()
    }

    override fun setUserSegment() {
        if (!enabled) return
        val segmentInfo = MediationConfigUserInfoForSegment().apply {
            setCustomInfos(hashMapOf(StringDecoder.resolve("", "") to AppContextHolder.instance.getConfigOrDefault().userInfo.getUserId().toString()))
        }
        Logger.AdLogger.instance
            .withTag(StringDecoder.resolve("", ""))
            .log(StringDecoder.resolve("", "") + "${segmentInfo.getGender()}" + StringDecoder.resolve("", "") + "${segmentInfo.getChannel()}" + StringDecoder.resolve("", "") + "${segmentInfo.getUserId()}" + StringDecoder.resolve("", "") + "${segmentInfo.getAge()}" + StringDecoder.resolve("", "") + "${segmentInfo.getSubChannel()}" + StringDecoder.resolve("", "") + "${segmentInfo.getUserValueGroup()}" + StringDecoder.resolve("", "") + "${segmentInfo.getCustomInfos()}" + "}")
        TTAdSdk.getMediationManager().setUserInfoForSegment(segmentInfo)
    }

    override fun createRewardAd(config: AdSlot): AdItem = SplashAdWrapper(config)

    override fun createInterstitialAd(config: AdSlot): AdItem = InterstitialAdWrapper(config)

    override fun createBannerAd(config: AdSlot): AdItem = InterstitialAdWrapper(config)

    override fun createNativeAd(config: AdSlot): AdItem = FeedAdWrapper(config)

    override fun createDrawAd(config: AdSlot): AdItem = FeedAdWrapper(config)

    override fun createFeedAd(config: AdSlot): AdItem = FeedAdWrapper(config)

    override fun createExpressAd(config: AdSlot): AdItem = BannerAdWrapper(config)

    override fun createCustomAd(config: AdSlot): AdItem = CustomAdWrapper(config)


    inner class PrivacyController : TTCustomController() {
        override fun isCanUsePhoneState() = AppContextHolder.instance.getConfigOrDefault().userInfo.isAllowed
        override fun isCanUseWriteExternal() = AppContextHolder.instance.getConfigOrDefault().userInfo.isAllowed
        override fun isCanUseLocation() = AppContextHolder.instance.getConfigOrDefault().userInfo.isAllowed
        override fun isCanUseWifiState() = AppContextHolder.instance.getConfigOrDefault().userInfo.isAllowed
        override fun alist() = AppContextHolder.instance.getConfigOrDefault().userInfo.isAllowed
        override fun getDevImei() = AppContextHolder.instance.getConfigOrDefault().userInfo.getImei()
        override fun getAndroidId() = AppContextHolder.instance.getConfigOrDefault().userInfo.getAndroidId()
        override fun getDevOaid() = AppContextHolder.instance.getConfigOrDefault().userInfo.getOaid()
        override fun getMacAddress() = AppContextHolder.instance.getConfigOrDefault().userInfo.getMacAddress()
    }

    class InitCallback : TTAdSdk.Callback {
        override fun success() {
            Logger.AdLogger.instance
                .withTag(StringDecoder.resolve("", ""))
                .log(StringDecoder.resolve("", ""))
        }

        override fun fail(errorCode: Int, errorMessage: String?) {
            Logger.AdLogger.instance
                .withTag(StringDecoder.resolve("", ""))
                .log(StringDecoder.resolve("", "") + errorCode + StringDecoder.resolve("", "") + errorMessage)
        }
    }
}
