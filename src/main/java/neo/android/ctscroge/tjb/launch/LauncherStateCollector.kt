/*
 * Drives the launcher screen from LauncherState values: a loading dialog on Splash, an error
 * dialog on Idle, and closing the activity on Finished. Ready and Pending are two entry paths.
 * Ready hides loading, then goes through the permission, style and agreement steps and enters
 * home. Pending may set up crash reporting, marks the launch as shown, registers the agreement
 * listener and loads an ad instead of entering home. Any other state is ignored.
 */
package neo.android.ctscroge.tjb.launch

import android.os.Build
import app.activitytracking.ResourceStrings
import app.launch.LaunchManager
import app.util.StringDecoder
import com.app.store.mobile.ui.core.launcher.LauncherState
import com.tencent.bugly.crashreport.CrashReport
import channel.ChannelHolder
import kotlinx.coroutines.flow.FlowCollector
import neo.android.ctscroge.tjb.R
import reflect.marker.AdReportClient
import java.util.Locale

class LauncherStateCollector(private val activity: BaseLauncherActivity) : FlowCollector<LauncherState> {
    override suspend fun emit(value: LauncherState) {
        when (value) {
            // A new loading dialog is built and shown, under a tag, each time Splash is emitted.
            LauncherState.Splash -> BaseLauncherActivity.createLoadingDialog(activity).show(
                activity.supportFragmentManager, StringDecoder.decode("", ""))

            LauncherState.Ready -> {
                activity.hideLoading()
                activity.requestNotificationPermission()
                activity.setupLaunchStyle()
                activity.showAgreement()
                activity.enterHome()
            }

            LauncherState.Pending -> {
                // Crash reporting is only set up for one build channel
                if (StringDecoder.decode("", "") == ChannelHolder.ChannelName.getChannel()) {
                    // The strategy carries the lowercased device model and the channel name into
                    // crash reports.
                    val strategy = CrashReport.UserStrategy(activity.application)
                    strategy.deviceModel = Build.MODEL.lowercase(Locale.getDefault())
                    strategy.appChannel = ChannelHolder.ChannelName.getChannel()
                    strategy.appVersion = StringDecoder.decode("", "")
                    strategy.appPackageName = StringDecoder.decode("", "")
                    // The device is marked as non-development before initCrashReport is called.
                    CrashReport.setIsDevelopmentDevice(activity.application, false)
                    CrashReport.initCrashReport(activity.application,
                        ResourceStrings.getString(R.string.bugly_app_id), false, strategy)
                }
                activity.hideLoading()
                LaunchManager.markLaunchShown()
                activity.requestNotificationPermission()
                activity.showAgreement()
                // Acceptance or rejection of the agreement now comes back to the activity through
                // LaunchListener, and this is registered before the ad starts loading.
                AdReportClient.setAgreementListener(LaunchListener(activity))
                activity.loadAd()
            }

            LauncherState.Idle -> BaseLauncherActivity.createErrorDialog(activity).show(
                activity.supportFragmentManager, StringDecoder.decode("", ""))

            LauncherState.Finished -> activity.finish()

            else -> {}
        }
    }
}
