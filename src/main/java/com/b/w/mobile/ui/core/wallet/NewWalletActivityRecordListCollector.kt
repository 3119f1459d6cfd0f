package com.b.w.mobile.ui.core.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.wallet.withdraw.WithdrawItem

class NewWalletActivityRecordListCollector(
    private val activity: NewWalletActivity
) : FlowCollector<List<WithdrawItem>> {

    override suspend fun emit(value: List<WithdrawItem>) {
        updateRecords(value)
    }

    private fun updateRecords(records: List<WithdrawItem>) {
        val withdrawItems = records.sortedWith(ItemSortComparator())
        activity.adapter.updateItems(withdrawItems, true)

        if (withdrawItems.isNotEmpty()) activity.onWithdrawItem(withdrawItems.first())
    }
}
