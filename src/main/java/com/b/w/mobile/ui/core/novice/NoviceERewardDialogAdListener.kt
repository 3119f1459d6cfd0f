/*
 * Handles ad events for NoviceERewardDialog: shown, clicked and reported events are each recorded
 * through EventTracker under the dialog's screen name. A click or a failure closes the dialog's
 * nextDialog. A click also starts NoviceERewardDialogDelayedAdJob in the dialog's lifecycleScope.
 * A report saves the ad's details in FirstTaskManager.userInfo and then requests the default ad
 * for slot 1020.
 */
package com.b.w.mobile.ui.core.novice

import ads.baidu.error.ApiError
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.ads3.FirstTaskManager
import app.analytics.EventTracker
import app.firsttask.AdRecord
import app.util.StringDecoder
import app.text2.TextReporter
import app.common.ToastUtils
import kotlinx.coroutines.launch
import ad.loader.AdManager

internal class NoviceERewardDialogAdListener(
    private val dialog: NoviceERewardDialog
) : AdEventListener {

    override fun onAdShown() {
        EventTracker.trackImpression("${dialog.getScreenName()}${StringDecoder.decode("", "")}")
    }

    override fun onAdClicked() {
        dialog.nextDialog.dismissAllowingStateLoss()
        dialog.markRewardShown()
        EventTracker.trackClick("${dialog.getScreenName()}${StringDecoder.decode("", "")}")

        // The job first waits five seconds in lifecycleScope, so it is cancelled if the dialog's
        // lifecycle ends before then.
        dialog.lifecycleScope.launch {
            NoviceERewardDialogDelayedAdJob(dialog)()
        }
    }

    override fun onAdFailed(adError: ApiError) {
        dialog.nextDialog.dismissAllowingStateLoss()
        TextReporter.dispatchText("", "", ToastUtils)
        // Makes the reward button clickable again, so the user can retry after the ad fails.
        dialog.binding.rewardButton.isClickable = true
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
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        EventTracker.trackDownload("${dialog.getScreenName()}${StringDecoder.decode("", "")}")
        // Replaces any record stored before. requestId is passed to the check above but is not
        // kept in the record.
        FirstTaskManager.userInfo = AdRecord(
            uuid,
            slotId,
            platformId,
            adId,
            price,
            adActivityTime
        )
        AdManager.instance.showDefaultAd(1020)
    }
}
