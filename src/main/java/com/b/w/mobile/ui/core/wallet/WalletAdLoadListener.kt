/*
 * Handles events from the ad shown on the wallet screen. A failed ad dismisses the fragment's
 * activity and dispatches a text notice. When the ad reports, parameters are checked and a
 * purchase event is tracked. Prepayment then starts for the selected withdraw item, with results
 * going to the fragment's WithdrawResultListener. Clicks and shows do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.text2.TextReporter
import app.common.ToastUtils
import app.analytics.EventTracker
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager

class WalletAdLoadListener(private val fragment: DWalletFragment) : AdEventListener {
    override fun onAdClicked() {
    }

    override fun onAdShown() {
    }

    override fun onAdFailed(adError: ApiError) {
        fragment.notifyActivityDismiss()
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
        // Only indices past the end fail this check; -1 passes and is mapped to index 0 below.
        if (fragment.adapter.selectedPosition < fragment.adapter.items.size) {
            // No selection (-1) falls back to the first item
            WalletWithdrawManager.prePay(
                fragment.adapter.items[if (fragment.adapter.selectedPosition == -1) 0 else fragment.adapter.selectedPosition],
                DWalletFragment.WithdrawResultListener(fragment)
            )
        } else {
            // An out-of-range selection ends the flow like an ad failure: it tracks an error,
            // dismisses, and shows a notice.
            EventTracker.trackError(StringDecoder.decode("", ""))
            fragment.notifyActivityDismiss()
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }
}
