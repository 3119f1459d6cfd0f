/*
 * Handles the empower dialog's buttons. Confirming logs a click, starts login from the hosting
 * activity and then closes the dialog. Cancelling only closes it.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseActivity
import app.wechat.login.WechatLoginHelper

class WechatEmpowerDialogHandler(
    private val dialog: WechatEmpowerDialog
) : WechatEmpowerDialog.EmpowerListener {

    override fun onEmpower() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        // The cast throws if the host is not a BaseActivity.
        val activity = dialog.requireActivity() as BaseActivity

        WechatLoginHelper.instance.startWechatLogin(activity)

        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }
}
