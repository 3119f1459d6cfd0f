package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletWithdrawManager

class DWalletActivityLoginRetentionCallback(
    private val walletActivity: DWalletActivity,
    private val dialog: WechatLoginRetentionDialog
) : WechatLoginRetentionDialog.DialogActionListener {
    override fun confirm() {
        walletActivity.showAdForBonus()
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        WalletWithdrawManager.disableLoginPrompt()
        walletActivity.updateSignInProgress()
        dialog.dismissAllowingStateLoss()
    }
}
