/*
 * Orders withdraw items by weight in ascending order, using compareValues.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem
import kotlin.comparisons.compareValues

class WithdrawItemComparator :
    Comparator<WithdrawItem> {
    override fun compare(t1: WithdrawItem, t2: WithdrawItem): Int =
        compareValues(t1.weight, t2.weight)
}
