/*
 * Dismisses the wallet fragment, allowing state loss, whenever the activity callback fires,
 * whichever activity is passed.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.fragment.app.FragmentActivity
import app.activitytracking.ActivityCallback

class WalletFragmentActivityCallback(private val fragment: WalletFragment) : ActivityCallback {

    override fun handleActivity(activity: FragmentActivity) {
        fragment.dismissAllowingStateLoss()
    }
}
