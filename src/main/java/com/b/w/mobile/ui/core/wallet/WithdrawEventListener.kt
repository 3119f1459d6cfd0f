package com.b.w.mobile.ui.core.wallet

import app.launch.BrandHelper
import app.util.StringDecoder
import app.common.ToastUtils
import app.login.LoginCallback
import toaststyle.ToastStyle

class WithdrawEventListener(
    private val activity: NewWalletActivity
) : LoginCallback {

    override fun onSuccess() {
        BrandHelper.instance.launchBrandActivity(activity, StringDecoder.decode("", ""))
        ToastUtils.showToast("", "", ToastStyle.instance)
    }

    override fun onFailure() {
        BrandHelper.instance.launchBrandActivity(activity, StringDecoder.decode("", ""))
        ToastUtils.showToast("", "", ToastStyle.instance)
    }

    override fun onCancel() {

    }

    override fun onLogout() {

    }
}
