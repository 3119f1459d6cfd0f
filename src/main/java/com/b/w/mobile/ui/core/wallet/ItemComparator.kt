/*
 * Orders withdraw items by their weight, in ascending order, using compareValues.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem

internal class ItemComparator : Comparator<WithdrawItem> {

    override fun compare(a: WithdrawItem, b: WithdrawItem): Int = compareValues(a.weight, b.weight)
}
