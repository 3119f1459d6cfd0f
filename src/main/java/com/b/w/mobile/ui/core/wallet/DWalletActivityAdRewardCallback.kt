package com.b.w.mobile.ui.core.wallet

import app.ads.AdEventListener
import app.ads.ParamChecker
import ads.baidu.error.ApiError

class DWalletActivityAdRewardCallback(
    private val walletActivity: DWalletActivity,
    private val showWithdrawAd: Boolean
) : AdEventListener {
    override fun onAdClicked() {
        walletActivity.dismissAdLoadingDialog()
    }

    override fun onAdFailed(adError: ApiError) {
        // No action required on ad failure.
    }

    override fun onAdShown() {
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
        if (showWithdrawAd) {
            walletActivity.showWithdrawAdDialog()
        }
    }
}
