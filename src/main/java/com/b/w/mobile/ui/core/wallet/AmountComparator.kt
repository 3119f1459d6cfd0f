/*
 * Sorts withdraw items by ascending weight, so lower weights come first.
 */
package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WithdrawItem

internal class AmountComparator : Comparator<WithdrawItem> {
    override fun compare(a: WithdrawItem, b: WithdrawItem): Int {
        return compareValues(a.weight, b.weight)
    }
}
