/*
 * Chooses which withdraw dialog the wallet activity shows, based on the daily count and whether
 * eCPM was reported. Below seven, a reminder appears, and its dismissal may request a widget;
 * otherwise reported users see the remit dialog and others are asked to authorise WeChat.
 */
package com.b.w.mobile.ui.core.wallet

import app.login.UserManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.dialog.AllWithDrawRemindDialog
import com.b.w.mobile.ui.core.dialog.AllWithDrawRemitDialog
import kotlinx.coroutines.CoroutineScope

class WithdrawRemindSuspendLambda(
    private val activity: DWalletActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A count of 6 shows the reminder and returns here; 7 or more falls through.
        if (UserManager.getDailyCount() < 7) {
            val withdrawRemindDialog = AllWithDrawRemindDialog()
            // On dismissal, the resume callback may request the pinned widget.
            withdrawRemindDialog.dismissCallback = com.b.w.mobile.ui.core.wallet.ActivityResumeCallback(activity)
            withdrawRemindDialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
            return
        }
        if (UserManager.isEcpmReported) {
            val confirmDialog = AllWithDrawRemitDialog()
            confirmDialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            val empowerDialog = WechatEmpowerDialog()
            // The listener keeps the dialog so that either button can dismiss it.
            empowerDialog.setOnEmpowerClickListener(com.b.w.mobile.ui.core.wallet.WechatEmpowerCallback(empowerDialog))
            empowerDialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
