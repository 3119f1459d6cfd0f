/*
 * Handles ad events for ChargeHomeFragment: impressions and clicks go to EventTracker, and a click
 * also calls the fragment's handleAdClick and, after 10 seconds, requests placement 1020 again and
 * shows it in the fragment's adContainer. A reported ad is passed to ParamChecker and triggers
 * TaskManager.refreshState. Once the fragment is resumed, the ad is stored as an AdRecord in
 * TaskManager.coinRecord under one of two keys, and then TaskManager.prefs is saved.
 */
package com.b.w.mob.ui.home.normal

import app.activitytracking.ActivityTracker
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.firsttask.AdRecord
import novice.NoviceManager
import app.task.TaskManager
import util.StringResolver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ChargeHomeFragmentAdCallback(
    private val fragment: ChargeHomeFragment
) : AdEventListener {
    override fun onAdShown() {
        EventTracker.trackImpression(StringResolver.decode("", ""))
    }

    override fun onAdClicked() {
        EventTracker.trackClick(StringResolver.decode("", ""))
        fragment.handleAdClick()
        // After 10 s, request the ad for slot 1020 again if it may be shown
        fragment.lifecycleScope.launch {
            delay(10000L)
            val adManager = AdManager.instance
            if (adManager.canShowAd(1020, 0, 0)) {
                AdManager.instance.showAd(
                    placement = 1020,
                    adFallOutCallback = object : AdLoadCallback {
                        override fun onAdLoaded(flyweight: AdItem) {
                            AdManager.instance.showDefaultAd(1020)
                            // The item is shown only when a current activity is tracked; with
                            // none, the loaded ad is not displayed.
                            val activity = ActivityTracker.Companion.lazyInstance.currentActivity
                            if (activity != null) {
                                val container = fragment.binding.adContainer
                                flyweight.show(activity, container, null)
                            }
                        }

                        override fun onAdFailed() {
                        }
                    },
                    coroutineScope = fragment.lifecycleScope
                )
            }
        }
    }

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
        ParamChecker.checkParams(
            screenName = "",
            source = "",
            feature = uuid,
            extra = "",
            status = "",
            eventName = adId,
            eventMessage = "",
            eventRemarks = "",
            startTime = requestId
        )
        TaskManager.refreshState()
        // launchWhenResumed suspends this block while the fragment is not resumed, so the record
        // is written only while it is in the foreground.
        fragment.lifecycleScope.launchWhenResumed {
            val cPrice = price
            val report = NoviceManager.adReport
            val tt: String
            // The record key depends on whether the summed price exceeds 3000000
            if (cPrice + (report?.price ?: 0L) > 3000000L) {
                tt = StringResolver.decode("", "")
            } else {
                tt = StringResolver.decode("", "")
            }
            TaskManager.coinRecord[tt] = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
            TaskManager.prefs.save(
                expectedStage = StringResolver.decode("", "")
            )
        }
    }
}
