/*
 * Reacts to the ad shown before a wallet withdrawal. A reported ad starts pre-payment of the item
 * selected in the activity's adapter and hands the result to WalletWithdrawCallback. A failed ad,
 * or a selection past the end of the list, closes the loading dialog and shows a toast instead.
 * Click and shown events do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.common.ToastUtils
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager

class WalletAdEventListener(private val activity: NewWalletActivity) : AdEventListener {
    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        EventTracker.trackTiming(StringDecoder.decode("", ""))
        // With 3 items, positions 0 to 2 go on to prePay, while position 3 or beyond takes the
        // else branch.
        if (activity.adapter.selectedPosition < activity.adapter.items.size) {
            WalletWithdrawManager.prePay(activity.adapter.items[activity.adapter.selectedPosition], WalletWithdrawCallback(activity))
        } else {
            EventTracker.trackTiming(StringDecoder.decode("", ""))
            activity.dismissLoadingDialog()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    override fun onAdClicked() {
    }

    override fun onAdShown() {
    }

    override fun onAdFailed(adError: ApiError) {
        activity.dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
