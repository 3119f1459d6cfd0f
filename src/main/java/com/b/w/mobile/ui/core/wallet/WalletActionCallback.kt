/*
 * Handles login results for the wallet fragment. Success and failure do the same thing: they
 * launch a brand activity from the fragment's host activity and dispatch a text through
 * ToastUtils. Cancel and logout do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import app.common.ToastUtils
import app.launch.BrandHelper
import app.login.LoginCallback
import app.text2.TextReporter
import app.util.StringDecoder

internal class WalletActionCallback(
    private val fragment: CWalletFragment
) : LoginCallback {

    override fun onSuccess() {
        // requireActivity throws if the fragment is not attached when the callback arrives.
        BrandHelper.launchBrandActivity(fragment.requireActivity(), StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onFailure() {
        BrandHelper.launchBrandActivity(fragment.requireActivity(), StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onCancel() {
    }

    fun onLogout() {
    }
}
