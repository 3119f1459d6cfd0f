package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import app.ads.AdEventListener
import app.ads.ParamChecker
import ads.baidu.error.ApiError
import app.text2.TextReporter
import app.util.StringDecoder
import app.common.ToastUtils
import app.wallet.withdraw.WalletWithdrawManager

class CWalletActivityWalletAdRewardCallback(private val activity: CWalletActivity) : AdEventListener {
    override fun onAdShown() {}
    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: ApiError) {
        activity.dismissLoadingDialog()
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
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)

        EventTracker.trackPurchase(StringDecoder.decode("", ""))

        // Withdraw the current item while the index is still inside the list; otherwise finish up.
        if (activity.adapter.selectedPosition < activity.adapter.items.size) {
            WalletWithdrawManager
                .prePay(
                    activity.adapter.items[activity.adapter.selectedPosition],
                    CWalletActivity.WithdrawResultCallback(activity)
                )
        } else {
            EventTracker.trackTiming(StringDecoder.decode("", ""))
            activity.dismissLoadingDialog()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }
}
