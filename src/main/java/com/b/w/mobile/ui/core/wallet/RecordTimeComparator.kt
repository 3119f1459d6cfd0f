/*
 * Orders withdraw items by ascending weight, using compareValues on both weights.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem

class RecordTimeComparator : Comparator<WithdrawItem> {
    override fun compare(o1: WithdrawItem, o2: WithdrawItem): Int = compareValues(
        o1.weight,
        o2.weight
    )
}
