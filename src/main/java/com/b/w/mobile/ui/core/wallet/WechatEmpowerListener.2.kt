/*
 * Connects a WechatEmpowerDialog's two buttons: empower records a login event, starts WeChat login
 * and closes the dialog, while cancel only closes it.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import app.util.StringDecoder
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.BaseActivity

class WechatEmpowerListener(private val dialog: WechatEmpowerDialog) : WechatEmpowerDialog.EmpowerListener {

    override fun onEmpower() {
        EventTracker.trackLogin(StringDecoder.decode("", ""))
        // The host activity must be a BaseActivity, otherwise this cast throws.
        WechatLoginHelper.startWechatLogin(this.dialog.requireActivity() as BaseActivity)
        this.dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        this.dialog.dismissAllowingStateLoss()
    }
}
