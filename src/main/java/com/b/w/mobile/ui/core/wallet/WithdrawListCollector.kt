package com.b.w.mobile.ui.core.wallet

import app.util.StringLookup
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import com.b.w.mobile.ui.core.getTaskStage
import kotlinx.coroutines.flow.FlowCollector

class WithdrawListCollector(private val fragment: DWalletFragment) :
    FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        val sortedList = value.sortedWith(ItemSortComparator())
        DWalletFragment.getAdapter(fragment).submitItems(sortedList, true)

        if (WalletWithdrawManager.isLoggedIn()) {
            if (sortedList.isNotEmpty()) {
                fragment.onWithdrawItem(sortedList.first())
            }

            if (getTaskStage() != StringLookup.decode("", "")) {
                WalletWithdrawManager.refresh()
            }
        }
    }
}
