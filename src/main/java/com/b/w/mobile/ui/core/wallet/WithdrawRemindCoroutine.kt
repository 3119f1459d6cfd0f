/*
 * Chooses one of three withdrawal dialogs from the user's daily count and ecpm-reported flag, and
 * shows it on the host activity's fragment manager.
 */
package com.b.w.mobile.ui.core.wallet

import app.login.UserManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.dialog.AllWithDrawRemindDialog
import com.b.w.mobile.ui.core.dialog.AllWithDrawRemitDialog

suspend fun showWithdrawRemind(fragment: DWalletFragment) {
    // A count of seven or more leads to the remit dialog when ecpm is reported, otherwise to the
    // empower prompt; for example, count 7 with the flag false shows WechatEmpowerDialog.
    if (UserManager.instance.getDailyCount() >= 7) {
        if (UserManager.instance.isEcpmReported) {
            AllWithDrawRemitDialog().show(
                fragment.requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        } else {
            val dialog = WechatEmpowerDialog()
            // The callback holds this same dialog so it can dismiss it after either button.
            dialog.setOnEmpowerClickListener(WechatEmpowerCallback(dialog))
            dialog.show(
                fragment.requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        }
    } else {
        // Below seven, for example count 6, the remind dialog is shown, and the callback is set
        // before show so that its dismissal can trigger the pin-widget request.
        AllWithDrawRemindDialog().apply {
            dismissCallback = NotificationPermissionCallback(fragment)
        }.show(
            fragment.requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }
}
