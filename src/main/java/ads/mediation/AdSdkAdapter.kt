/*
 * Adapts the TTAdSdk mediation SDK to the app's AdLoader contract. On the main thread it
 * initializes the SDK with a config built from AppContextHolder's global config, using cacheKey as
 * the app id, and then starts it with a callback that only logs. Once mainThreadDone is set,
 * onLoaded passes a segment user-info object carrying the user id to the mediation manager. The
 * createAdType factories map each slot kind to a wrapper class, and PrivacyController answers the
 * SDK's permission and device-identifier queries from the environment's opt-in state.
 */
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

    override val adType: Int
        get() = 1001

    override fun onInitOnMainThread(context: Context) {
        // A null or empty cacheKey skips both init and start, since buildSdkConfig uses it as the
        // app id, so InitCallback is never invoked in that case.
        if (cacheKey.isNullOrEmpty()) return
        TTAdSdk.init(context, buildSdkConfig())
        Logger.AdLogger.instance
            .withTag(StringDecoder.resolve("", ""))
            .log(StringDecoder.resolve("", ""))
        // start runs only after init has been given the config, and its outcome is reported
        // through InitCallback.
        TTAdSdk.start(InitCallback())
    }

    /**
     * Reads getConfigOrDefault afresh for each value. The publisher device id is null when
     * environment is null, and isDebug drives both setOpenAdnTest and debug.
     */
    fun buildSdkConfig(): TTAdConfig {
        val segmentBuilder = MediationConfig.Builder()
            .setPublisherDid(AppContextHolder.getConfigOrDefault().environment?.getDeviceId())
            .setOpenAdnTest(AppContextHolder.getConfigOrDefault().isDebug)
        
        // 应用可扩展的联盟配置
        AppContextHolder.getConfigOrDefault().customLocalConfig?.let {
            Logger.AdLogger.instance
                .withTag(StringDecoder.resolve("", ""))
                .log(StringDecoder.resolve("", ""))
            // The custom local config is attached only when it is non-null; otherwise the
            // mediation config is built without it.
            segmentBuilder.setCustomLocalConfig(it)
        }
        // useMediation(true) enables the mediation layer that the segmentBuilder config and
        // onLoaded's setUserInfoForSegment address.
        return TTAdConfig.Builder()
            .appId(cacheKey)
            .appName(AppContextHolder.getConfigOrDefault().appName)
            .debug(AppContextHolder.getConfigOrDefault().isDebug)
            .directDownloadNetworkType(4, 5, 3, 2)
            .supportMultiProcess(true)
            .customController(PrivacyController())
            .useMediation(true)
            .setMediationConfig(segmentBuilder.build())
            .themeStatus(0)
            .build()
    }

    override fun onLoaded() {
        // Returns early while mainThreadDone is false, so segment info is only sent after that
        // flag is set.
        if (!mainThreadDone) return
        val segmentInfo = MediationConfigUserInfoForSegment().apply {
            // toString on a nullable value means a missing environment or user id stores the
            // four-character string "null" rather than leaving the entry out.
            setCustomInfos(hashMapOf(StringDecoder.resolve("", "") to AppContextHolder.getConfigOrDefault().environment?.getUserId().toString()))
        }
        Logger.AdLogger.instance
            .withTag(StringDecoder.resolve("", ""))
            .log(StringDecoder.resolve("", "") + "${segmentInfo.getGender()}" + StringDecoder.resolve("", "") + "${segmentInfo.getChannel()}" + StringDecoder.resolve("", "") + "${segmentInfo.getUserId()}" + StringDecoder.resolve("", "") + "${segmentInfo.getAge()}" + StringDecoder.resolve("", "") + "${segmentInfo.getSubChannel()}" + StringDecoder.resolve("", "") + "${segmentInfo.getUserValueGroup()}" + StringDecoder.resolve("", "") + "${segmentInfo.getCustomInfos()}" + "}")
        TTAdSdk.getMediationManager().setUserInfoForSegment(segmentInfo)
    }

    /**
     * Types 200 and 300 share the interstitial wrapper, while 500, the extra kind and the default
     * kind all use the feed wrapper.
     */
    override fun createAdType100(config: AdSlot): AdItem = SplashAdWrapper(config)

    override fun createAdType200(config: AdSlot): AdItem = InterstitialAdWrapper(config)

    override fun createAdType300(config: AdSlot): AdItem = InterstitialAdWrapper(config)

    override fun createAdType500(config: AdSlot): AdItem = FeedAdWrapper(config)

    override fun createAdTypeExtra(config: AdSlot): AdItem = FeedAdWrapper(config)

    override fun createAdTypeDefault(config: AdSlot): AdItem = FeedAdWrapper(config)

    override fun createAdType600(config: AdSlot): AdItem = BannerAdWrapper(config)

    override fun createAdType400(config: AdSlot): AdItem = CustomAdWrapper(config)


    /**
     * Each boolean check is true only when environment is non-null and isOptedIn returns true, so
     * a missing environment denies access. The identifier getters return null in that case.
     * Because the config is re-read on every call, a later consent change affects subsequent
     * answers.
     */
    inner class PrivacyController : TTCustomController() {
        override fun isCanUsePhoneState() = AppContextHolder.getConfigOrDefault().environment?.isOptedIn() == true
        override fun isCanUseWriteExternal() = AppContextHolder.getConfigOrDefault().environment?.isOptedIn() == true
        override fun isCanUseLocation() = AppContextHolder.getConfigOrDefault().environment?.isOptedIn() == true
        override fun isCanUseWifiState() = AppContextHolder.getConfigOrDefault().environment?.isOptedIn() == true
        override fun alist() = AppContextHolder.getConfigOrDefault().environment?.isOptedIn() == true
        override fun getDevImei() = AppContextHolder.getConfigOrDefault().environment?.getImei()
        override fun getAndroidId() = AppContextHolder.getConfigOrDefault().environment?.getAndroidId()
        override fun getDevOaid() = AppContextHolder.getConfigOrDefault().environment?.getOaid()
        override fun getMacAddress() = AppContextHolder.getConfigOrDefault().environment?.getMacAddress()
    }

    /**
     * Neither branch changes any state, so a failed start is only logged here and not retried.
     */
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
