/*
 * Handles a wallet item click by either opening the lucky draw dialog or starting a withdrawal.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog

class WalletItemClickListener(private val activity: WalletActivityV2) : WalletListener {

    override fun onWalletItem(walletItem: WalletItem?) {
        // Withdraws only when there is a current item whose coin cost fits the balance in
        // coinFlow, whose remain is above zero and whose canWithDraw is true. For example, a cost
        // of 100 with a balance of 80 opens the dialog.
        if (WalletWithdrawManager.getWalletItem() == null ||
            (WalletWithdrawManager.getWalletItem()?.coin ?: 0) > WalletWithdrawManager.coinFlow.value ||
            ((WalletWithdrawManager.getWalletItem()?.remain) ?: 0) <= 0 ||
            WalletWithdrawManager.getWalletItem()?.additional?.canWithDraw != true
        ) {
            LuckyDrawDialog.show(
                activity.supportFragmentManager,
                activity.adapter.items[activity.adapter.selectedPosition]
            )
        } else {
            activity.startWithdraw()
        }
    }
}
