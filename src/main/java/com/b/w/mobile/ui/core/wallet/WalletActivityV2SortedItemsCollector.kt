package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem
import kotlinx.coroutines.flow.FlowCollector

class WalletActivityV2SortedItemsCollector(private val activity: WalletActivityV2) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        showSortedItems(value)
    }

    suspend fun showSortedItems(sortList: List<WithdrawItem>) {
        val items = sortList.sortedWith(ItemSortComparator())
        activity.adapter.updateItems(items, true)
        if (items.isNotEmpty()) activity.onWithdrawItem(items.first())
    }
}
