package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletWithdrawManager

class DWalletFragmentLoginRetentionCallback(
    val fragment: DWalletFragment,
    val dialog: WechatLoginRetentionDialog
) : WechatLoginRetentionDialog.DialogActionListener {

    override fun confirm() {
        fragment.loadFallbackAd()
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        WalletWithdrawManager.disableLoginPrompt()
        fragment.updateProgressBar()
        dialog.dismissAllowingStateLoss()
    }

}
