/*
 * Decides whether launch-screen ads may show by combining a cold-launch flag captured at
 * construction with AdReportClient status, a channel name and remote config. It also keeps an
 * in-memory splash-shown flag seeded from PreferenceStore and exposes a state flow whose start
 * value comes from LaunchManager.
 */
package com.app.store.mobile.ui.core.launcher

import reflect.marker.AdReportClient
import android.app.Application
import androidx.lifecycle.ApplicationLifecycleObserver
import channel.ChannelHolder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.launch.LaunchManager
import app.activitytracking.RemoteConfigManager
import storage.PreferenceStore
import app.util.StringDecoder

class LauncherViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Lazy, so isLaunchReady() is read on first access to stateFlow, not at construction.
     */
    private val launcherStateFlow by lazy {
        MutableStateFlow(
            if (LaunchManager.isLaunchReady()) LauncherState.Ready
            else LauncherState.Splash
        )
    }

    companion object {
        @JvmField
        val SPLASH_AD_FLAG_KEY = StringDecoder.decode("", "")
        @JvmField
        val FIRST_RUN_KEY = StringDecoder.decode("", "")
        @JvmField
        val PRIVACY_KEY = StringDecoder.decode("", "")
        @JvmField
        val SPLASH_SHOWN_KEY = StringDecoder.decode("", "")
    }

    // 是否已显示过启动页
    private var splashShown: Boolean =
        PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), true)

    // 是否为冷启动
    private val isColdLaunch: Boolean = ApplicationLifecycleObserver.isColdLaunch()

    /**
     * 是否应该显示启动页
     */
    fun shouldShowSplash(): Boolean {
        // True only on a cold launch for an active app whose user is neither paid nor ad-blocked.
        return isColdLaunch && AdReportClient.getInstance().status.isAppActive()
                && !AdReportClient.getInstance().status.isPaidUser()
                && !AdReportClient.getInstance().status.isAdBlocked()
    }

    /**
     * 是否应该显示插页广告
     */
    fun shouldShowInterstitial(): Boolean {
        return isColdLaunch && AdReportClient.getInstance().status.isAppActive()
                && !AdReportClient.getInstance().status.isPaidUser()
                && !AdReportClient.getInstance().status.isAdBlocked()
    }

    /**
     * 是否可以展示启动页广告
     */
    fun canShowSplashAd(needSplashAd: Boolean): Boolean {
        // Ignores isColdLaunch; gates only on the caller's flag and the three status checks.
        return needSplashAd && AdReportClient.getInstance().status.isAppActive()
                && !AdReportClient.getInstance().status.isAdBlocked()
                && !AdReportClient.getInstance().status.isPaidUser()
    }

    /**
     * 是否需要启动页广告
     */
    fun needsSplashAd(needSplashAd: Boolean): Boolean {
        // Needs the caller's flag plus any one source: flag true, app inactive, config enabled
        // gives true; a null config counts as false via == true.
        return needSplashAd && (AdReportClient.getInstance().status.isAppActive()
                || ChannelHolder.channelName == StringDecoder.decode("", "")
                || RemoteConfigManager.getConfig()?.enabled == true)
    }

    /**
     * 设置启动页广告展示状态
     */
    fun markSplashAdShown() {
        // Writes false under SPLASH_SHOWN_KEY; the in-memory splashShown field is left unchanged.
        PreferenceStore.getInstance().putBoolean(SPLASH_SHOWN_KEY, false)
    }

    /**
     * 获取是否已显示启动页
     */
    fun isSplashShown(): Boolean = splashShown

    /**
     * 设置启动页显示状态
     */
    fun setSplashShown(value: Boolean) {
        // Memory only; a new instance re-reads the stored value, defaulting to true.
        splashShown = value
    }

    /**
     * 是否为冷启动
     */
    fun isColdLaunch(): Boolean = isColdLaunch

    /**
     * 获取初始状态流
     */
    val stateFlow: MutableStateFlow<LauncherState> get() = launcherStateFlow
}
