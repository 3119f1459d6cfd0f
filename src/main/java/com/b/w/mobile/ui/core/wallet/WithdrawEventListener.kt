/*
 * Login callback for the wallet activity. Success and failure both open the brand activity and
 * send text through ToastUtils. Cancel and onLogout do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import app.launch.BrandHelper
import app.util.StringDecoder
import app.common.ToastUtils
import app.login.LoginCallback
import app.text2.TextReporter

class WithdrawEventListener(
    private val activity: NewWalletActivity
) : LoginCallback {

    override fun onSuccess() {
        BrandHelper.launchBrandActivity(activity, StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onFailure() {
        BrandHelper.launchBrandActivity(activity, StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    /**
     * A cancelled login leaves the wallet screen as it is.
     */
    override fun onCancel() {

    }

    fun onLogout() {

    }
}
