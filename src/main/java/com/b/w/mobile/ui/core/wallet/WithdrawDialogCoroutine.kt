/*
 * Picks which withdraw dialog the wallet fragment shows from the user's daily count and the
 * UserManager.isEcpmReported flag, showing it on the host activity's fragment manager.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.dialog.AllWithDrawRemindDialog
import com.b.w.mobile.ui.core.dialog.AllWithDrawRemitDialog
import app.login.UserManager
import app.util.StringDecoder

suspend fun NewWalletFragment.runWithdrawDialogCoroutine() {
    // Below seven, only a reminder is shown; otherwise the remit dialog, or WeChat authorization first
    if (UserManager.getDailyCount() < 7) {
        // A daily count of 6 takes this branch, while 7 goes to the else branch.
        val withDrawRemindDialog = AllWithDrawRemindDialog()
        // On dismissal the reminder hands control to ActivityVersionCallback, built with this
        // fragment.
        withDrawRemindDialog.dismissCallback = ActivityVersionCallback(this)
        withDrawRemindDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    } else {
        if (UserManager.isEcpmReported) {
            val allWithDrawRemitDialog = AllWithDrawRemitDialog()
            allWithDrawRemitDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            val empowerDialog = WechatEmpowerDialog()
            empowerDialog.setOnEmpowerClickListener(object : WechatEmpowerDialog.EmpowerListener {
                override fun onEmpower() {
                }

                override fun cancel() {
                    // The empower click does nothing here; only cancel closes the dialog, allowing
                    // state loss.
                    empowerDialog.dismissAllowingStateLoss()
                }
            })
            empowerDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
