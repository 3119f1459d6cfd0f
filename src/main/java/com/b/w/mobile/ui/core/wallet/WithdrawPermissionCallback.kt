/*
 * Asks the wallet activity to pin its widget after an activity callback fires, but only while the
 * withdraw manager reports notify.
 */
package com.b.w.mobile.ui.core.wallet

import app.activitytracking.ActivityCallback
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.wallet.withdraw.WalletWithdrawManager

class WithdrawPermissionCallback(
    private val activity: NewWalletActivity
) : ActivityCallback {

    /**
     * The parameter shadows the constructor field, so this.activity below means the stored wallet
     * activity.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun handleActivity(activity: FragmentActivity) {
        if (WalletWithdrawManager.isNotify()) {
            this.activity.requestWidgetPin()
        }
    }
}
