/*
 * Ad event listener tied to a wallet fragment: a shown ad closes the fragment's loading dialog,
 * and a reported ad has its parameters checked and, when the flag is set, opens the withdraw
 * dialog.
 */
package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker

class PromoAdCallback(
    private val walletFragment: NewWalletFragment,
    private val showWithDraw: Boolean,
) : AdEventListener {

    override fun onAdShown() {
        // Allowing state loss keeps the dismissal from throwing once the fragment state is saved.
        walletFragment.loadingDialog.dismissAllowingStateLoss()
    }

    override fun onAdClicked() {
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
        requestId: String
    ) {
        ParamChecker.checkParams(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "",
            "",
            requestId
        )
        // The withdraw dialog waits for the report, so with a false flag the flow just ends.
        if (showWithDraw) {
            walletFragment.showWithdrawDialog()
        }
    }

}
