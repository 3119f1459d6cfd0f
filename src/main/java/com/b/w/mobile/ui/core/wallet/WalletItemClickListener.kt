package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog

class WalletItemClickListener(private val activity: WalletActivityV2) : WalletListener {

    override fun onWalletItem(walletItem: WalletItem?) {
        if (WalletWithdrawManager.selectedItem() == null ||
            (WalletWithdrawManager.selectedItem()?.coin ?: 0) > WalletWithdrawManager.coinBalance.value.toInt() ||
            ((WalletWithdrawManager.selectedItem()?.remain) ?: 0) <= 0 ||
            WalletWithdrawManager.selectedItem()?.additional?.canWithDraw != true
        ) {
            LuckyDrawDialog.show(
                activity.supportFragmentManager,
                activity.getAdapter().items[activity.getWithdrawSelection().position]
            )
        } else {
            activity.invokeWithdraw()
        }
    }
}
