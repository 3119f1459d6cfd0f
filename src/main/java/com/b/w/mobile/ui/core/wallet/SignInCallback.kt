/*
 * Shows the list guide on its wallet activity whenever it is called with any activity.
 */
package com.b.w.mobile.ui.core.wallet

import androidx.fragment.app.FragmentActivity
import app.activitytracking.ActivityCallback

internal class SignInCallback(
    private val activity: WalletActivity
) : ActivityCallback {
    override fun handleActivity(activity: FragmentActivity) {
        with(activity) {
            // The label picks the constructor's WalletActivity, which the parameter shadows.
            this@SignInCallback.activity.showListGuide()
        }
    }
}
