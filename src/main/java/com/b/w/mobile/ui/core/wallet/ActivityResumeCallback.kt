/*
 * Implements an activity callback that asks the wallet activity to request a pinned widget, but
 * only when the withdraw manager says a notification is due.
 */
package com.b.w.mobile.ui.core.wallet

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.activitytracking.ActivityCallback
import app.wallet.withdraw.WalletWithdrawManager

class ActivityResumeCallback(
    private val walletActivity: DWalletActivity
) : ActivityCallback {
    /**
     * Callers must run on Android O or later, as the annotation declares.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun handleActivity(activity: FragmentActivity) {
        if (WalletWithdrawManager.isNotify()) {
            walletActivity.requestPinWidget()
        }
    }
}
