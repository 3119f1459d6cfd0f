/*
 * Chooses which withdraw dialog the wallet activity shows, from the user's daily count and from
 * whether eCPM has been reported.
 */
package com.b.w.mobile.ui.core.wallet

import app.util.StringDecoder
import com.b.w.mobile.ui.core.dialog.AllWithDrawRemindDialog
import com.b.w.mobile.ui.core.dialog.AllWithDrawRemitDialog
import app.login.UserManager

fun NewWalletActivity.showWithdrawDialog() {
    val manager = UserManager.instance
    val fm = this.supportFragmentManager

    // At seven or more, the remit dialog is shown, or the empower dialog while isEcpmReported is
    // false.
    if (manager.getDailyCount() >= 7) {
        if (manager.isEcpmReported) {
            AllWithDrawRemitDialog()
                .show(fm, StringDecoder.decode("", ""))
        } else {
            WechatEmpowerDialog().apply {
                this.setOnEmpowerClickListener(WechatEmpowerCallback(this))
            }.show(fm, StringDecoder.decode("", ""))
        }
    } else {
        // Below seven, the remind dialog is shown, and closing it runs WithdrawPermissionCallback
        // for this activity.
        AllWithDrawRemindDialog().apply {
            this.dismissCallback = WithdrawPermissionCallback(this@showWithdrawDialog)
        }.show(fm, StringDecoder.decode("", ""))
    }
}
