package com.b.w.mobile.ui.core.wallet

import app.ads.AdEventListener
import app.analytics.EventTracker
import app.text2.TextReporter
import app.util.StringDecoder
import app.common.ToastUtils
import app.wallet.withdraw.WalletWithdrawManager
import ads.baidu.error.ApiError

class NewWalletFragmentAdRewardCallback(private val fragment: NewWalletFragment) : AdEventListener {
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        EventTracker.trackPurchase(StringDecoder.decode("", ""))

        if (fragment.listAdapter.selectedPosition < fragment.listAdapter.items.size) {
                WalletWithdrawManager.prePay(
                    fragment.listAdapter.items[fragment.listAdapter.selectedPosition],
                    WithdrawCallback(fragment)
                )
        } else {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))
            fragment.dismissLoading()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    override fun onAdShown() {
        // 不使用
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: ApiError) {
        this.fragment.dismissLoading()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
