package com.b.w.mobile.ui.core.wallet

import androidx.fragment.app.FragmentActivity
import callback.DismissCallback

internal class SignInCallback(
    private val activity: WalletActivity
) : DismissCallback {
    override fun handleActivity(activity: FragmentActivity) {
        with(activity) {
            WalletActivity.showListGuideOf(this@SignInCallback.activity)
        }
    }
}
