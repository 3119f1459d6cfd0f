package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import ads.AdsReporter
import app.text2.TextReporter
import app.common.ToastUtils
import events.EventDispatcher
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager

class WalletAdLoadListener(private val fragment: DWalletFragment) : AdEventListener {
    override fun onAdOpened() {
    }

    override fun onAdShown() {
    }

    override fun onAdFailedToLoad(adError: ApiError) {
        fragment.notifyActivityDismiss()
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onAdCompleted(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {

        AdsReporter.reportRewardedAdLoad("", "", uuid, "", "", adId, "", "", requestId)
        EventDispatcher.dispatch(StringDecoder.decode("", ""))
        if (fragment.adapterOf().selectedPosition < fragment.adapter.items.size) {
            // No selection (-1) falls back to the first item
            WalletWithdrawManager.prePay(
                fragment.adapter.items[if (fragment.adapter.selectedPosition == -1) 0 else fragment.adapter.selectedPosition],
                DWalletFragment.WithdrawResultListener(fragment)
            )
        } else {
            EventDispatcher.dispatchError(StringDecoder.decode("", ""))
            fragment.notifyActivityDismiss()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }
}
