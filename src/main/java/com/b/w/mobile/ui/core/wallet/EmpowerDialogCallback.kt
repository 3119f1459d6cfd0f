/*
 * Handles the WeChat authorization dialog: confirming tracks an event, starts WeChat login and
 * closes the dialog, while cancelling closes it and offers a retention dialog instead.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import com.b.w.mobile.ui.core.BaseActivity
import app.util.StringDecoder
import app.wechat.login.WechatLoginHelper

/**
 * 微信授权对话框回调 —— 确认时发起微信登录，取消时展示挽留弹窗
 */
class EmpowerDialogCallback(
    private val dialog: WechatEmpowerDialog,
    private val activity: DWalletActivity
) : WechatEmpowerDialog.EmpowerListener {

    override fun onEmpower() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        // requireActivity() runs before the dismiss below, while the dialog is still attached, and
        // its host must be a BaseActivity.
        WechatLoginHelper.instance.startWechatLogin(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
        val retention = WechatLoginRetentionDialog().newInstance(1)
        val callback = EmpowerRetentionCallback(retention, activity)
        retention.setListener(callback)
        retention.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }
}
