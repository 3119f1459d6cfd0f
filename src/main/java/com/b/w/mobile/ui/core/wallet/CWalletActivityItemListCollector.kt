package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CWalletActivityItemListCollector(private val activity: CWalletActivity) :
    FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        handleItems(value)
    }

    private suspend fun handleItems(items: List<WithdrawItem>) {
        val currentItems = items.sortedWith(ItemSortComparator())
        activity.adapter.updateItems(currentItems, true)
        if (currentItems.isNotEmpty()) {
            activity.onWithdrawItem(currentItems.first())
        }
        if (currentItems.size == 6 && !WalletWithdrawManager.isWalletFlag()) {
            delay(200)
            activity.showGuide()
        }
    }
}
