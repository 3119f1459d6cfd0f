package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.dialog.luckydraw.LuckyDrawDialog

class WalletFragmentWalletListener(private val fragment: WalletFragment) : WalletListener {

    override fun onWalletItem(walletItemData: WalletItem?) {
        val currentItem = WalletWithdrawManager.getCurrentWalletItem()
        if (currentItem != null && WalletWithdrawManager.requiredCoins >= currentItem.coin) {
            val remainItem = WalletWithdrawManager.getCurrentWalletItem()
            if ((remainItem?.remain ?: 0) > 0) {
                val itemForStatus = WalletWithdrawManager.getCurrentWalletItem()
                val status = itemForStatus?.additional
                if (status != null && status.canWithDraw) {
                    fragment.retryWithdraw()
                    return
                }
            }
        }
        LuckyDrawDialog.show(
            fragment.childFragmentManager,
            fragment.getAdapterOf().items[fragment.getSelectionState().selectedPosition]
        )
    }
}
