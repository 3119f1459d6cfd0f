/*
 * Login callback for the wallet fragment: success and failure run the same steps, launching a
 * brand activity with a decoded argument and dispatching text through ToastUtils, while cancel and
 * dismiss do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import app.common.ToastUtils
import app.launch.BrandHelper
import app.login.LoginCallback
import app.text2.TextReporter
import app.util.StringDecoder

class WalletDialogListener(
    private val activity: NewWalletFragment,
) : LoginCallback {
    override fun onSuccess() {
        activity.let {
            BrandHelper.launchBrandActivity(
                it.requireActivity(),
                StringDecoder.decode("", "")
            )
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    override fun onFailure() {
        activity.let {
            BrandHelper.launchBrandActivity(
                it.requireActivity(),
                StringDecoder.decode("", "")
            )
            TextReporter.dispatchText("", "", ToastUtils)
        }
    }

    override fun onCancel() {

    }

    fun onDismiss() {

    }
}
