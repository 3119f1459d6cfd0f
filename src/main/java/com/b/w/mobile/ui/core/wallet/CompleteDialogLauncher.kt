/*
 * Requests the slot 1020 ad when called back, and hands a loaded ad to AdDisplayCallback to show
 * over the wallet screen.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import app.activitytracking.ActivityCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

class CompleteDialogLauncher(
    private val dialog: Reward5CompleteDialog,
    private val activity: WalletActivityV2
) : ActivityCallback {
    /**
     * The ad request runs in the dialog's lifecycleScope, so it is cancelled when the dialog is
     * destroyed.
     */
    override fun handleActivity(activity: FragmentActivity) {
        // The two request options after the slot id keep their defaults
        AdManager.instance.showAd(
            slotId = 1020,
            adFallOutCallback = AdDisplayCallback(this.activity),
            coroutineScope = dialog.lifecycleScope
        )
    }

}
