package com.b.w.mobile.ui.core.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem

/**
 * 记录列表收集器 —— 按金额排序并提交给适配器，处理待读取状态
 */
class DWalletActivityRecordListCollector(private val activity: DWalletActivity) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val data = value as List<WithdrawItem>
        val weightList = data.sortedWith(ItemSortComparator())
        activity.listAdapter.updateItems(weightList, true)
        if (!WalletWithdrawManager.isAutoWithdraw()) {
            if (weightList.isNotEmpty()) {
                activity.onWithdrawItem(weightList.first())
            }
            WalletWithdrawManager.enableAutoWithdraw()
        }
    }
}
