package com.b.w.mobile.ui.core.wallet

import app.common.ToastUtils
import app.launch.BrandHelper
import app.login.LoginCallback
import app.text2.TextReporter
import app.util.StringDecoder

internal class WalletActionCallback(
    private val fragment: CWalletFragment
) : LoginCallback {

    override fun onLoginSuccess() {
        BrandHelper.instance.launchBrandActivity(fragment.requireActivity(), StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onLoginFailed() {
        BrandHelper.instance.launchBrandActivity(fragment.requireActivity(), StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onLoginCancel() {
    }

    override fun onLogout() {
    }
}
