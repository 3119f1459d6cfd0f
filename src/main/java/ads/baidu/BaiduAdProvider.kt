package ads.baidu

import android.content.Context
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdSlot
import com.baidu.mobads.sdk.api.ActionBarColorTheme
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.MobadsPermissionSettings

class BaiduAdProvider : AdLoader() {
    init {
        appId = cacheKey
    }

    override val adType: Int
        get() = 3

    override fun createNativeAd(adInfo: AdSlot) = BaiduFullScreenAd(adInfo)

    override fun createVideoAd(adInfo: AdSlot) = BaiduSplashAdapter(adInfo)

    override fun createRewardAd(adInfo: AdSlot) = BaiduFullScreenAd(adInfo)

    override fun createFeedAd(adInfo: AdSlot) = BaiduExpressAd(adInfo)

    override fun createBannerAd(adInfo: AdSlot) = BaiduExpressAd(adInfo)

    override fun createDrawAd(adInfo: AdSlot) = BaiduExpressAd(adInfo)

    override fun createInterstitialAd(adInfo: AdSlot): AdItem {
        return ExpressInterstitialAdapter(adInfo)
    }

    override fun createRewardVideoAd(adInfo: AdSlot): AdItem {
        return BaiduRewardVideoAd(adInfo)
    }

    override fun initSdk(context: Context) {
        if (!cacheKey.isNullOrEmpty()){
        // 初始化百度SDK
            val config = BDAdConfig.Builder()
                .setAppsid(cacheKey)
                .build(context)
            config.init()

            AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_WHITE_THEME)
            AppActivity.canLpShowWhenLocked(true)

            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
            MobadsPermissionSettings.setPermissionLocation(true)
            MobadsPermissionSettings.setPermissionStorage(true)
        }
    }

    companion object {
        var appId: String? = null
    }


}
