/*
 * Handles the WeChat empower dialog's two choices: confirming tracks an event and starts WeChat
 * login, and either choice closes the dialog.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import app.util.StringDecoder
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.BaseActivity

class WechatEmpowerCallback(val dialog: WechatEmpowerDialog): WechatEmpowerDialog.EmpowerListener {
    override fun onEmpower() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        // The cast throws unless the dialog's host activity is a BaseActivity.
        WechatLoginHelper.instance.startWechatLogin(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }
}
