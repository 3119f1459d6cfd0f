/*
 * Reacts to events of a shown rewarded ad. A failure is reported through TextReporter. A reported
 * impression closes the ad loading dialog, opens a loading dialog and reports the ad's record
 * through TaskManager.
 */
package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.task.TaskManager
import app.firsttask.AdRecord
import app.util.StringDecoder
import app.text2.TextReporter
import app.common.ToastUtils

class RewardAdCallback(private val activity: WalletActivityV2) : AdEventListener {
    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: ApiError) {
        TextReporter.dispatchText("", "", ToastUtils)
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
        // Closes the ad loading dialog first, so it is gone before the report's loading dialog
        // opens.
        activity.dismissAdLoadingDialog()
        activity.showLoadingDialog(StringDecoder.decode("", ""))
        TaskManager.report(
            StringDecoder.decode("", ""), AdRecord(
                uuid, slotId, platformId, adId, price, adActivityTime
            )
        )
    }
}
