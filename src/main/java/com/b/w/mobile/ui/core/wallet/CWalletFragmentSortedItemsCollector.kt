package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CWalletFragmentSortedItemsCollector(
    private val fragment: CWalletFragment
) : FlowCollector<List<WithdrawItem>> {

    override suspend fun emit(value: List<WithdrawItem>) {
        val sorted = value.sortedWith(ItemSortComparator())
        fragment.adapter.updateItems(sorted, true)
        if (sorted.isNotEmpty()) {
            fragment.onWithdrawItem(sorted.first())
        }
        // With a full list of six items, wait briefly before notifying the fragment
        if (sorted.size == 6 && !WalletWithdrawManager.isWalletFlag()) {
            delay(200L)
            fragment.showGuide()
        }
    }
}
