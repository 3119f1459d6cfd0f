package com.b.w.mobile.ui.core.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.wallet.withdraw.WalletItem

internal class WalletActivityRecordListCollector(
    private val activity: WalletActivity
) : FlowCollector<List<WalletItem>?> {
    override suspend fun emit(value: List<WalletItem>?) {
        if (value == null) return
        activity.listAdapter.updateItems(
            value.sortedWith(
                CoinRecordComparator()
            ),
            true
        )
    }
}
