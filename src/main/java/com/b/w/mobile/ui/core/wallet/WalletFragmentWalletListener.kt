/*
 * Decides what happens when a wallet item is chosen. If the manager's first withdrawal config is
 * affordable with the current coin balance, has remaining quota, and its additional status allows
 * withdrawing, the fragment withdraws. Every other case opens the lucky draw dialog for the
 * adapter's selected item.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog

class WalletFragmentWalletListener(private val fragment: WalletFragment) : WalletListener {

    /**
     * walletItemData is never read. Each check calls firstConfig again, so the current first entry
     * decides.
     */
    override fun onWalletItem(walletItemData: WalletItem?) {
        val currentItem = WalletWithdrawManager.firstConfig()
        if (currentItem != null && WalletWithdrawManager.coinFlow.value >= currentItem.coin) {
            val remainItem = WalletWithdrawManager.firstConfig()
            // A null config or null remain counts as 0 and falls through to the dialog.
            if ((remainItem?.remain ?: 0) > 0) {
                val itemForStatus = WalletWithdrawManager.firstConfig()
                val status = itemForStatus?.additional
                if (status != null && status.canWithDraw) {
                    fragment.withdraw()
                    return
                }
            }
        }
        // The selected position must be a valid index into the adapter's items, or this lookup
        // throws.
        LuckyDrawDialog.show(
            fragment.childFragmentManager,
            fragment.adapter.items[fragment.adapter.selectedPosition]
        )
    }
}
