/*
 * Handles the WeChat authorization dialog's two choices: agreeing records an analytics event,
 * starts WeChat login from the host activity and closes the dialog, while cancelling only closes
 * it.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import com.b.w.mobile.ui.core.BaseActivity
import app.util.StringDecoder
import app.wechat.login.WechatLoginHelper

/**
 * 微信授权回调
 */
class WechatEmpowerDialogCallback(private val dialog: WechatEmpowerDialog) :
    WechatEmpowerDialog.EmpowerListener {

    override fun onEmpower() {
        EventTracker.trackDownload(
            StringDecoder.decode("", ""))

        // The host activity must be a BaseActivity or the cast throws; this runs before dismissal,
        // while the dialog is still attached.
        WechatLoginHelper.startWechatLogin(dialog.requireActivity() as BaseActivity)

        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }
}
