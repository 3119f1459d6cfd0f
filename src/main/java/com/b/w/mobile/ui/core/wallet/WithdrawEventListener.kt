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
        BrandHelper.instance.launchBrandActivity(activity, StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onFailure() {
        BrandHelper.instance.launchBrandActivity(activity, StringDecoder.decode("", ""))
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onCancel() {

    }

    fun onLogout() {

    }
}
