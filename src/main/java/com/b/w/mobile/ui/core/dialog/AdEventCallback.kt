/*
 * Handles ad events for a CommonProgressRPBDialog: when an ad is reported, it checks the report's
 * parameters and starts the dialog's coin animation with the task reward. Clicks, impressions and
 * failures are ignored.
 */
package com.b.w.mobile.ui.core.dialog

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.task.model.TaskCompletion

class AdEventCallback(private val dialog: CommonProgressRPBDialog, private val taskCompletedMessage: TaskCompletion) :
    AdEventListener {
    override fun onAdClicked() {
    }

    override fun onAdShown() {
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
        requestId: String,
    ) {
        ParamChecker.checkParams(
            "", "", uuid, "", "", adId, "", "", requestId
        )
        // The reward shown comes from the TaskCompletion given at construction, not from the ad's
        // price.
        dialog.launchCoinAnimation(taskCompletedMessage.taskReward)
    }
}
