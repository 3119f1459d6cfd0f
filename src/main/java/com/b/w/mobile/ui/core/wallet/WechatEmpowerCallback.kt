/*
 * Listens to the WeChat authorisation dialog: confirming records a click, starts WeChat login and
 * closes the dialog, while cancelling only closes it.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import app.util.StringDecoder
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.BaseActivity

class WechatEmpowerCallback(
    private val dialog: WechatEmpowerDialog
) : WechatEmpowerDialog.EmpowerListener {
    override fun onEmpower() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        // The cast assumes the dialog is attached to a BaseActivity; requireActivity throws if it
        // is detached.
        WechatLoginHelper.startWechatLogin(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }
}
