/*
 * Shows an ad in the given CommonProgressRPBDialog once it loads, and reports what happens to it.
 * AdManager.showDefaultAd(1020) is called whether the load succeeds or fails. On success, the ad
 * is drawn into the dialog's adContainer on the current activity. Clicks and reported ads are sent
 * to EventTracker under the dialog's screen name plus a decoded suffix.
 */
package com.b.w.mobile.ui.core.dialog

import app.activitytracking.ActivityTracker
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.util.StringDecoder

class CommonProgressRPBDialogAdLoadCallback(private val CommonProgressRPBDialog: CommonProgressRPBDialog) : AdLoadCallback {

    override fun onAdLoaded(ad: AdItem) {
        AdManager.instance.showDefaultAd(1020)

        EventTracker.trackRefresh("${CommonProgressRPBDialog.getScreenName()}${StringDecoder.decode("", "")}")
        val topActivity = ActivityTracker.instance.currentActivity
        // When no activity is tracked, the ad is never shown, but the refresh event above has
        // already been recorded.
        topActivity?.let {
            ad.show(it, CommonProgressRPBDialog.binding.adContainer, object : AdEventListener {
                override fun onAdShown() {
                }

                override fun onAdClicked() {
                    EventTracker.trackClick("${CommonProgressRPBDialog.getScreenName()}${StringDecoder.decode("", "")}")
                }

                override fun onAdReported(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String,
                ) {
                    // Only uuid, adId and requestId come from the callback; slotId, platformId,
                    // price and adActivityTime are not passed on. The check runs before the
                    // purchase event is tracked.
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
                    EventTracker.trackPurchase("${CommonProgressRPBDialog.getScreenName()}${StringDecoder.decode("", "")}")
                }

                override fun onAdFailed(adError: ApiError) {

                }
            })
        }
    }

    override fun onAdFailed() {
        AdManager.instance.showDefaultAd(1020)
    }
}
