/*
 * Handles login results for the wallet screen. Success and failure run the same two steps: they
 * open a brand activity from the held activity, then dispatch text through ToastUtils. Cancel and
 * login start do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import app.common.ToastUtils
import app.launch.BrandHelper
import app.login.LoginCallback
import app.text2.TextReporter
import app.util.StringDecoder

internal class AdEventListener(private val activity: CWalletActivity) : LoginCallback {
    override fun onCancel() {
    }

    fun onLoginStart() {
    }

    override fun onFailure() {
        BrandHelper.launchBrandActivity(activity, StringDecoder.decode("", ""))
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
    }

    override fun onSuccess() {
        BrandHelper.launchBrandActivity(activity, StringDecoder.decode("", ""))
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
    }
}
