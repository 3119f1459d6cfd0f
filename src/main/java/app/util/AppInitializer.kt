package app.util

import coil.ComponentRegistry
import coil.ImageLoader
import parser.JsonUtils
import NormeVo.AssetDecoder
import channel.ChannelHolder
import app.api.response.UsageTracker
import app.common.AppContext
import app.common.AppUtils
import storage.PreferenceStore
import app.ads.background.SystemEventReceiver
import report.ErrorReporter
import settings.SdkSettings
import app.logging.Logger.AdLogger
import app.logconfig.LogConfig
import ad.loader.AdManager
import ads.mediation.AdSdkAdapter
import ad.source.report.TopOnAdapter
import ads.baidu.BaiduAdProvider
import kuaishou.KsAdProvider
import adloader.AdLoader
import ad.config.AdConfig
import ad.config.SdkFacade
import app.environment.AppInfo
import app.environment.ConsentState
import reflect.marker.AdReportClient
import consent.ConsentConfig
import consent.ConsentListener
import app.wechat.login.WechatLoginHelper
import app.activitytracking.ActivityTracker
import app.activitytracking.ModuleInitializer
import app.activitytracking.ResourceStrings

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.b.w.mobile.ui.core.R
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONObject

class AppInitializer : ModuleInitializer {
    companion object {
        var initState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    val channel = StringDecoder.decode("", "")

    override fun initialize(context: Application) {
        if (AppUtils.isMainProcess(context)){
            LogConfig.install(LogConfig.Builder().apply {
                printable = false
            })
            AppContext.init(context)
        }
    }

    override fun createConfig(context: Context): ImageLoader {
        val builder = ImageLoader.Builder(context)
            .crossfade(false)
        val optionsBuilder = ComponentRegistry.Builder()
        optionsBuilder.add(JsonUtils.JsonParser())
        builder.componentRegistry(optionsBuilder.build())
        return builder.build()
    }

    override fun teardown(context: Application) {
        if (AppUtils.isMainProcess(context)){
            ChannelHolder.setup(context,channel)

            MMKV.initialize(
                context,
                context.filesDir.absolutePath + StringDecoder.decode("", "")
            )
            val mmkv = MMKV.mmkvWithID(StringDecoder.decode("", ""), MMKV.MULTI_PROCESS_MODE)
            PreferenceStore.setStore(mmkv)

            ErrorReporter.setup(context)

            SdkSettings.configure(false, false, -1)
            context.registerActivityLifecycleCallbacks(ActivityTracker.instance);
            ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver.SINGLETON);

            UsageTracker.track()

            AdLogger.instance.log(
                StringDecoder.decode("", "") + Build.MANUFACTURER
            )
            AdReportClient.instance().initialize()
            val startTime = AppInfo.startTime()

            val conf = ConsentConfig.Builder().unitId(StringDecoder.decode("", ""))
            conf.debug = false
            conf.showLog = when(ChannelHolder.channel()){
                channel->true
                StringDecoder.decode("", "")->true
                StringDecoder.decode("", "")->true
                StringDecoder.decode("", "")->true
                StringDecoder.decode("", "")->true
                StringDecoder.decode("", "")->true
                else->false
            }
            val titledConf = conf.title(ResourceStrings.getString(R.string.A9394Aggggg)).channel(ChannelHolder.channel())
            titledConf.enabled = when(ChannelHolder.channel()){
                StringDecoder.decode("", "")->false
                channel->false
                else->true
            }

            AdReportClient.start(context, ConsentConfig(titledConf), RequestMapProvider(),object : ConsentListener{
                override fun onInitComplete() {
                    val oi = AdReportClient.instance();
                    oi.initialize();
                    if (startTime != AppInfo.startTime()){
                        PreferenceStore.instance().clear()
                    }

                    initState.value = true
                    SystemEventReceiver.register(context)

                    val adReport = AdReportClient.instance()
                    adReport.update()
                    CrashReport.setDeviceId(context, ConsentState.id())

                    val adR2 = AdReportClient.instance()
                    adR2.update()

                    CrashReport.setUserId(context, ConsentState.id());
                }
            })

            val adConfig = AdConfig.Builder()
                .appName(
                    context.getString(neo.android.ctscroge.tjb.R.string.A8g99gggAg)
                ).channelName(ChannelHolder.channel())
            adConfig.isDebug = false
            val fullAdConfig = adConfig.environment(
                    AppEnvironment()
                ).activityGetter(
                    CurrentActivityProvider()
                ).trackListener(AdEventReporter())
            // The local config asset is optional; a missing or broken one is ignored
            try {
                val bytes = AssetDecoder.read(AppContext.context!!, StringDecoder.decode("", ""))
                fullAdConfig.customLocalConfig = JSONObject(String(bytes, Charsets.UTF_8))
            } catch (e: Exception) {
            }
            SdkFacade.init(context, AdConfig(fullAdConfig))

            //注册广告
            SdkFacade.registerAd(2, AdLoader())
            SdkFacade.registerAd(3, BaiduAdProvider())
            SdkFacade.registerAd(5, KsAdProvider())
            SdkFacade.registerAd(1002, TopOnAdapter())
            SdkFacade.registerAd(1001, AdSdkAdapter())

            // For this channel crash reporting starts only once consent was given
            val crashReportAllowed = when(ChannelHolder.channel()){
                StringDecoder.decode("", "")->{
                    AdReportClient.instance().update()
                    ConsentState.hasConsent()
                }
                else->true
            }

            if (crashReportAllowed) {
                val strategy = CrashReport.UserStrategy(context).apply {
                    setDeviceModel(Build.MODEL.lowercase(Locale.getDefault()))
                    setAppChannel(ChannelHolder.channel())
                    setAppVersion(StringDecoder.decode("", ""))
                    setAppPackageName(StringDecoder.decode("", ""))
                }
                CrashReport.setIsDevelopmentDevice(context, false)
                CrashReport.initCrashReport(
                    context,
                    ResourceStrings.getString(R.string.A746b4bbbAb),
                    false,
                    strategy)
            }
            AdManager.instance.setAdEventCallback(EventReporter())
            WechatLoginHelper.instance.setAppId(StringDecoder.decode("", ""))
        }
    }

}
