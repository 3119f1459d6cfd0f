/*
 * Sorts each emitted withdraw list, replaces the fragment adapter's items with it, and hands the
 * first sorted item to the fragment.
 */
package com.b.w.mobile.ui.core.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.wallet.withdraw.WithdrawItem

class WalletListCollector(private val fragment: NewWalletFragment) : FlowCollector<List<WithdrawItem>> {

    override suspend fun emit(value: List<WithdrawItem>) {
        // 刷新UI
        val data = value.sortedWith(ItemSortComparator())
        fragment.listAdapter.updateItems(data, true)
        // With an empty list no item is passed on, so the fragment keeps whatever item it last
        // received.
        if (data.isNotEmpty()) {
            fragment.onWithdrawItem(data.first())
        }
    }
}
