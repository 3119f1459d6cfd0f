/*
 * Handles the WeChat login retention dialog's buttons: confirm starts WeChat login from the
 * dialog's activity, cancel makes the wallet fragment load a reward ad; both then dismiss the
 * dialog.
 */
package com.b.w.mobile.ui.core.wallet

import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.BaseActivity

class RetentionDialogListener(
    private val dialog: WechatLoginRetentionDialog,
    private val fragment: DWalletFragment
) : WechatLoginRetentionDialog.DialogActionListener {
    override fun confirm() {
        WechatLoginHelper.instance.startWechatLogin(dialog.requireActivity() as BaseActivity)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        fragment.loadRewardAd(false)
        dialog.dismissAllowingStateLoss()
    }
}
