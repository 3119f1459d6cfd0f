package com.b.w.mobile.ui.core.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.wallet.withdraw.WithdrawItem

/**
 * 收集者：收到提现项目列表时，用该类实例的 emit 方法回调，排序后更新列表并选中第一项。
 */
class WalletFragmentItemListCollector(private val fragment: WalletFragment) : FlowCollector<List<WithdrawItem>> {

    override suspend fun emit(value: List<WithdrawItem>) {
        showSortedItems(value)
    }

    private fun showSortedItems(itemData: List<WithdrawItem>) {
        // 按照 WithdrawItem 的 weight 字段排序，升序。
        val passedList = itemData.sortedWith(ItemSortComparator())
        fragment.adapter.updateItems(passedList, true)
        if (passedList.isNotEmpty()) fragment.onWithdrawItem(passedList.first())
    }
}
