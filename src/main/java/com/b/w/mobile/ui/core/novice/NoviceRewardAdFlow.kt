/*
 * Shows a reward ad inside the novice C reward dialog and reacts to its events. showRewardAd waits
 * one second, takes the current activity and attaches the ad to the dialog's binding root. A
 * report logs a coin record and then reveals the reward content. A click closes the dialog and
 * schedules more ads, and a failure closes it and re-enables the claim button. When ads are
 * allowed, the click path loads a follow-up ad whose events go to RewardAdLoadListener.
 */
package com.b.w.mobile.ui.core.novice

import app.activitytracking.ActivityTracker
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import app.ads3.FirstTaskManager
import com.b.w.mobile.ui.core.R
import app.environment.AppInfo
import ads.baidu.error.ApiError
import app.firsttask.AdRecord
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import reflect.marker.AdReportClient
import app.common.ToastUtils
import app.task.TaskManager
import app.text2.TextReporter
import app.util.StringDecoder

internal suspend fun showRewardAd(adFlyweight: AdItem, dialog: NoviceCRewardDialog) {
    delay(1000)
    // If no activity is current after the delay, the function returns, so no listener is attached
    // and the dialog is left unchanged.
    val activity = ActivityTracker.instance.currentActivity ?: return
    adFlyweight.show(
        activity,
        NoviceCRewardDialog.bindingOf(dialog).root,
        object : AdEventListener {
            override fun onAdShown() {
                EventTracker.trackImpression(StringDecoder.decode("", ""))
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
                ParamChecker.checkParams(
                    "",
                    "",
                    uuid,
                    "",
                    "",
                    adId,
                    "",
                    "",
                    requestId
                )
                EventTracker.trackPurchase(StringDecoder.decode("", ""))
                // A missing earlier report counts as price 0. For example, 1,000,000 plus
                // 2,500,000 gives 3,500,000, which is above 3,000,000 and selects the first
                // decoded type, while 2,000,000 alone selects the second.
                val velmeRa = FirstTaskManager.getAdReport()
                // The record type depends on whether the combined price exceeds the threshold
                val eventType =
                    if ((velmeRa?.price ?: 0) + price > 3000000) StringDecoder.decode("", "") else StringDecoder.decode(
                        "", ""
                    )
                TaskManager.getCoinRecord().report(
                    eventType,
                    AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                )
                // The reward content is revealed only after the coin record call has returned.
                dialog.showRewardContent()
            }

            override fun onAdClicked() {
                // Allowing state loss keeps the dismissal from throwing if the host activity has
                // already saved its state.
                NoviceCRewardDialog.dialogOf(dialog).dismissAllowingStateLoss()
                dialog.markRewardShown()
                EventTracker.trackScreen(StringDecoder.decode("", ""))
                // The coroutine belongs to the dialog's lifecycleScope, so the steps after the
                // five-second delay run only while that scope is still active.
                dialog.lifecycleScope.launch {
                    delay(5000)
                    // This size comes from the ad_slot_size dimension and is truncated from float
                    // pixels to Int. The next call passes no size.
                    AdManager.instance.showDefaultAd(
                        1040,
                        activity.resources.getDimension(R.dimen.ad_slot_size).toInt()
                    )
                    AdManager.instance.showDefaultAd(1020)
                    AdReportClient.getInstance().report()
                    // The follow-up ad is requested only when AppInfo allows ads.
                    if (AppInfo.isAdAllowed()) {
                        EventTracker.trackPurchase(StringDecoder.decode("", ""))
                        AdManager.instance.showAd(
                            1022,
                            adFallOutCallback = RewardAdLoadListener(dialog),
                            coroutineScope = dialog.lifecycleScope
                        )
                    }
                }
            }

            override fun onAdFailed(adError: ApiError) {
                NoviceCRewardDialog.dialogOf(dialog).dismissAllowingStateLoss()
                TextReporter.dispatchText(
                    "",
                    "",
                    ToastUtils
                )
                // Only the claim button's clickability is restored on failure.
                NoviceCRewardDialog.bindingOf(dialog).claimButton.isClickable = true
            }
        })
}

// Shows the follow-up ad (1022) the C dialog loads after its reward ad has closed.
internal class RewardAdLoadListener(private val dialog: NoviceCRewardDialog) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        // This event is recorded even when no activity is current and the method returns early.
        EventTracker.trackScreen(StringDecoder.decode("", ""))
        val activity = ActivityTracker.instance.currentActivity ?: return
        adFlyweight.show(activity, NoviceCRewardDialog.bindingOf(dialog).root, object : AdEventListener {
            override fun onAdShown() {}

            override fun onAdClicked() {
                EventTracker.trackScreen(StringDecoder.decode("", ""))
            }

            override fun onAdFailed(adError: ApiError) {}

            override fun onAdReported(
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String
            ) {
                // Unlike the reward ad's handler, this report writes no coin record and leaves the
                // dialog unchanged.
                ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                EventTracker.trackPurchase(StringDecoder.decode("", ""))
            }
        })
    }

    /**
     * A failed load of the follow-up ad is ignored, and nothing further happens.
     */
    override fun onAdFailed() {}
}
