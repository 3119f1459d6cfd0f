package com.b.w.mobile.ui.core.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.wallet.withdraw.WithdrawItem

class WalletListCollector(private val fragment: NewWalletFragment) : FlowCollector<List<WithdrawItem>> {

    class WalletItemComparator : Comparator<WithdrawItem> {

        override fun compare(o1: WithdrawItem, o2: WithdrawItem): Int {
            return compareValues(o1.weight, o2.weight)
        }
    }

    override suspend fun emit(value: List<WithdrawItem>) {
        // 刷新UI
        val data = value.sortedWith(ItemSortComparator())
        fragment.listAdapter.updateItems(data, true)
        if (data.isNotEmpty()) {
            fragment.onWithdrawItem(data.first())
        }
    }
}
