/*
 * Handles the WeChat login retention dialog: confirming retries WeChat login, and declining falls
 * back to loading a reward ad through the wallet activity, so both paths close the dialog.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.BaseActivity
import app.wechat.login.WechatLoginHelper

/**
 * 微信登录挽留对话框回调 —— 处理确认和取消操作
 */
class EmpowerRetentionCallback(
    private val dialog: WechatLoginRetentionDialog,
    private val activity: DWalletActivity
) : WechatLoginRetentionDialog.DialogActionListener {

    override fun confirm() {
        WechatLoginHelper.instance.startWechatLogin(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        activity.loadRewardAd(false)
        dialog.dismissAllowingStateLoss()
    }
}
