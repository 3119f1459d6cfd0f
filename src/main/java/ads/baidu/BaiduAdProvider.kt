/*
 * Registers Baidu as an ad loader by mapping each slot-type factory hook to a Baidu adapter and by
 * setting up the Baidu SDK. Types 200 and the extra type both get full-screen video, 100 gets
 * splash, 300 gets interstitial, 400 gets reward video, and 500, 600 and the default all get
 * express ads. SDK setup happens on the main thread, and only when cacheKey holds text.
 */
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
    /**
     * Each new provider overwrites the shared companion appId with its own cacheKey.
     */
    init {
        appId = cacheKey
    }

    override val adType: Int
        get() = 3

    override fun createAdType200(adInfo: AdSlot) = BaiduFullScreenAd(adInfo)

    override fun createAdType100(adInfo: AdSlot) = SplashAdapter(adInfo)

    override fun createAdTypeExtra(adInfo: AdSlot) = BaiduFullScreenAd(adInfo)

    override fun createAdType500(adInfo: AdSlot) = BaiduExpressAd(adInfo)

    override fun createAdType600(adInfo: AdSlot) = BaiduExpressAd(adInfo)

    override fun createAdTypeDefault(adInfo: AdSlot) = BaiduExpressAd(adInfo)

    override fun createAdType300(adInfo: AdSlot): AdItem {
        return ExpressInterstitialAdapter(adInfo)
    }

    override fun createAdType400(adInfo: AdSlot): AdItem {
        return RewardVideoAdapter(adInfo)
    }

    override fun onInitOnMainThread(context: Context) {
        // A null or empty cacheKey skips all SDK setup, so no app id is registered.
        if (!cacheKey.isNullOrEmpty()){
        // 初始化百度SDK
            val config = BDAdConfig.Builder()
                .setAppsid(cacheKey)
                .build(context)
            // The config is built from the context first and then started, so the SDK knows the
            // app id before any ad is requested.
            config.init()

            AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_WHITE_THEME)
            AppActivity.canLpShowWhenLocked(true)

            // These permission flags are set after init and apply to the SDK as a whole, not to
            // one ad.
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
