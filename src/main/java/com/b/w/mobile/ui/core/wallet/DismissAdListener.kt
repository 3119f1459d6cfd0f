package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker

class DismissAdListener(val activity: NewWalletActivity, val showTip: Boolean): AdEventListener {
    override fun onAdShow() {

    }

    override fun onDismissAd() {
        activity.getRewardDialog().dismissAllowingStateLoss()
    }

    override fun onAdFailed(adError: ApiError) {

    }

    override fun onAdSuccess(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        ParamChecker.checkAdEventParams(
            "", "", uuid,
            "", "", adId,
            "", "", requestId
        )
        if (showTip) {
            activity.showRewardTip()
        }
    }
}
