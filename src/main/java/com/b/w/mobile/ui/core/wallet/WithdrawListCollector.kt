/*
 * Sorts each emitted withdraw list with ItemSortComparator and gives it to the wallet adapter.
 * Once the eCPM report flag is set, it also hands the first item to the fragment.
 */
package com.b.w.mobile.ui.core.wallet

import app.util.StringLookup
import app.login.UserManager
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import com.b.w.mobile.ui.core.getTaskStage
import kotlinx.coroutines.flow.FlowCollector

class WithdrawListCollector(private val fragment: DWalletFragment) :
    FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        val sortedList = value.sortedWith(ItemSortComparator())
        fragment.adapter.updateItems(sortedList, true)

        if (UserManager.isEcpmReported) {
            // first() throws on an empty list, so this check is needed.
            if (sortedList.isNotEmpty()) {
                fragment.onWithdrawItem(sortedList.first())
            }

            // Refreshes only when the task stage differs from a looked-up value.
            if (getTaskStage() != StringLookup.decode("", "")) {
                WalletWithdrawManager.refresh()
            }
        }
    }
}
