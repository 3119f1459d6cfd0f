/*
 * Orders withdraw items by weight; equal weights compare as zero, so a stable sort keeps those
 * items in input order.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem

/**
 * 比较器：按 weight 字段比较两个提现项目，用于升序排序。
 */
class ItemComparator : Comparator<WithdrawItem> {

    override fun compare(a: WithdrawItem, b: WithdrawItem): Int = compareValues(a.weight, b.weight)

}
