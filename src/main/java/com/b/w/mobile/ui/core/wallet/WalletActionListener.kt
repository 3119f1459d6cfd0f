/*
 * Handles login results for the wallet screen: success shows a message, launches a brand activity
 * and calls WalletWithdrawManager.refresh(), while failure and cancel do nothing.
 */
package com.b.w.mobile.ui.core.wallet

import app.text2.TextReporter
import app.launch.BrandHelper
import app.login.LoginCallback
import app.util.StringDecoder
import app.common.ToastUtils
import app.wallet.withdraw.WalletWithdrawManager

/**
 * 登录回调 —— 完成后提示并跳转页面，同时标记提现数据需要刷新。
 */
class WalletActionListener(private val activity: DWalletActivity) : LoginCallback {

    override fun onSuccess() {
        TextReporter.dispatchText("", "", ToastUtils)
        BrandHelper.launchBrandActivity(activity, StringDecoder.decode("", ""))
        WalletWithdrawManager.refresh()
    }

    override fun onFailure() {}

    /**
     * This is not part of LoginCallback, and it repeats the onSuccess steps when called directly.
     */
    fun onLoginComplete() {
        TextReporter.dispatchText("", "", ToastUtils)
        BrandHelper.launchBrandActivity(activity, StringDecoder.decode("", ""))
        WalletWithdrawManager.refresh()
    }

    override fun onCancel() {}
}
