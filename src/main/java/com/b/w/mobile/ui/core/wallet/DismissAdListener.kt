/*
 * Handles ad events for the wallet activity: it closes the novice ad dialog once an ad shows, and
 * after a report it checks the ids and may open the wallet dialog.
 */
package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker

class DismissAdListener(val activity: NewWalletActivity, val showTip: Boolean): AdEventListener {
    override fun onAdShown() {
        // Dismisses only while the dialog is attached, and still works after the activity has
        // saved its state.
        if (activity.noviceAdDialog.isAdded) activity.noviceAdDialog.dismissAllowingStateLoss()
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: ApiError) {

    }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        ParamChecker.checkParams(
            "", "", uuid,
            "", "", adId,
            "", "", requestId
        )
        if (showTip) {
            activity.showWalletDialog()
        }
    }
}
