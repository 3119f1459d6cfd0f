/*
 * Orders withdraw items by ascending weight; compareValues places a null weight before any
 * non-null one.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem
import kotlin.comparisons.compareValues

class ItemSortComparator : Comparator<WithdrawItem> {
    override fun compare(o1: WithdrawItem, o2: WithdrawItem): Int {
        return compareValues(o1.weight, o2.weight)
    }
}
