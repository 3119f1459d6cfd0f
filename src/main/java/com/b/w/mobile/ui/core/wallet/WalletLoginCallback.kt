/*
 * Login callback for the wallet fragment. Success and failure run the same steps: dispatch a text
 * through ToastUtils, launch a brand activity from the fragment's activity, and refresh withdraw
 * data. Cancel and dismiss do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import app.common.ToastUtils
import app.launch.BrandHelper
import app.login.LoginCallback
import app.text2.TextReporter
import app.util.StringLookup
import app.wallet.withdraw.WalletWithdrawManager

class WalletLoginCallback(private val fragment: DWalletFragment) : LoginCallback {


    override fun onSuccess() {
        TextReporter.dispatchText("", "", ToastUtils)
        // requireActivity throws if the fragment is no longer attached to an activity.
        val activity = fragment.requireActivity()
        BrandHelper.launchBrandActivity(activity, StringLookup.decode("", ""))
        WalletWithdrawManager.refresh()
    }

    override fun onCancel() {

    }

    override fun onFailure() {
        TextReporter.dispatchText("", "", ToastUtils)
        val activity = fragment.requireActivity()
        BrandHelper.launchBrandActivity(activity, StringLookup.decode("", ""))
        WalletWithdrawManager.refresh()
    }

    fun onDismiss() {

    }
}
