package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.task.TaskManager
import app.firsttask.AdRecord
import app.util.StringDecoder
import toast.ToastOption
import util.Toasts

class RewardAdCallback(private val activity: WalletActivityV2) : AdEventListener {
    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: ApiError) {
        Toasts.gotoToastAsync("", "", ToastOption.DEFAULT)
    }

    override fun onAdRewarded(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        activity.dismissAdLoadingDialog()
        activity.showLoadingMessage(StringDecoder.decode("", ""))
        TaskManager.addRecord(
            StringDecoder.decode("", ""), AdRecord(
                uuid, slotId, platformId, adId, price, adActivityTime
            )
        )
    }
}
