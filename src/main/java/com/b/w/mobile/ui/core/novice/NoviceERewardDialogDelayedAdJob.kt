/*
 * After a five-second wait, sends the AdReportClient report. Only when AppInfo allows ads does it
 * request slot 1024 from AdManager and show the loaded ad in the dialog's adContainer on the
 * current activity. The loaded ad's callbacks only record events. Failures while loading or
 * showing are ignored. The click handler in NoviceERewardDialogAdListener runs this job in the
 * dialog's lifecycleScope.
 */
package com.b.w.mobile.ui.core.novice

import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import ads.baidu.error.ApiError
import app.analytics.EventTracker
import app.environment.AppInfo
import kotlinx.coroutines.delay
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import reflect.marker.AdReportClient
import app.activitytracking.ActivityTracker
import app.util.StringDecoder

class NoviceERewardDialogDelayedAdJob(private val dialog: NoviceERewardDialog) {
    suspend operator fun invoke() {
        // delay can be cancelled, so cancelling the scope during these 5000 ms skips both the
        // report and the ad request.
        delay(5000)
        AdReportClient.getInstance().report()
        // When ads are not allowed, the job ends after the report, with no tracking and no ad.
        if (AppInfo.isAdAllowed()) {
            // 处于普通状态下，显示广告
            EventTracker.trackRefresh(dialog.getScreenName() + StringDecoder.decode("", ""))
            // 加载广告
            AdManager.instance.showAd(1024, adFallOutCallback = object :
                AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    EventTracker.trackImpression(dialog.getScreenName() + StringDecoder.decode("", ""))
                    val activity = ActivityTracker.instance.currentActivity
                    // With no current activity the loaded ad is dropped without being shown, even
                    // though its impression was already tracked on the line above.
                    if (activity == null) {
                        return
                    }
                    adFlyweight.show(
                        activity,
                        dialog.binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {
                                // The shown, clicked and reported events all call trackDownload
                                // with the same name, so their event type does not tell them
                                // apart.
                                EventTracker.trackDownload(dialog.getScreenName() + StringDecoder.decode("", ""))
                            }

                            override fun onAdClicked() {
                                EventTracker.trackDownload(dialog.getScreenName() + StringDecoder.decode("", ""))
                            }

                            // A failure to show is neither tracked nor retried.
                            override fun onAdFailed(adError: ApiError) {

                            }

                            override fun onAdReported(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                EventTracker.trackDownload(dialog.getScreenName() + StringDecoder.decode("", ""))
                            }
                        })
                }

                // A load failure is ignored, and adContainer is left as it was.
                override fun onAdFailed() {

                }
            }, coroutineScope = dialog.lifecycleScope)
        }
    }
}
