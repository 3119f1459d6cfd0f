/*
 * Handles the WeChat authorisation dialog. Agreeing records a login event and starts WeChat login.
 * Cancelling dismisses the dialog and shows a retention dialog whose listener holds the same
 * wallet fragment.
 */
package com.b.w.mobile.ui.core.wallet

import app.analytics.EventTracker
import app.util.StringLookup
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.BaseActivity

class WechatEmpowerListener(
    private val dialog: WechatEmpowerDialog,
    private val fragment: DWalletFragment
) : WechatEmpowerDialog.EmpowerListener {
    override fun onEmpower() {
        EventTracker.trackLogin(StringLookup.decode("", ""))
        WechatLoginHelper.instance.startWechatLogin(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
        // newInstance is called on a fresh dialog, and the dialog it returns is the one configured
        // and shown.
        val retentionDialog = WechatLoginRetentionDialog().newInstance(1)
        retentionDialog.setListener(RetentionDialogListener(retentionDialog, fragment))
        // The retention dialog is shown through the host activity's fragment manager, and
        // RetentionDialogListener handles its buttons.
        retentionDialog.show(
            dialog.requireActivity().supportFragmentManager,
            StringLookup.decode("", "")
        )
    }
}
