/*
 * Asks the wallet fragment to request a pinned widget whenever the withdraw manager reports a
 * notification; otherwise the activity is ignored.
 */
package com.b.w.mobile.ui.core.wallet

import app.activitytracking.ActivityCallback
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.wallet.withdraw.WalletWithdrawManager

class ActivityVersionCallback(private val fragment: NewWalletFragment) : ActivityCallback {

    /**
     * Callers must ensure the device runs API 26 or later before this is invoked.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun handleActivity(activity: FragmentActivity) {
        if (WalletWithdrawManager.isNotify()) {
            fragment.requestPinWidget()
        }
    }
}
