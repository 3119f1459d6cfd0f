package com.b.w.mobile.ui.core.wallet

import app.wallet.withdraw.WalletItem
import app.util.StringLookup

internal class CoinRecordComparator : Comparator<WalletItem?> {
    // Orders items by the number after the last delimiter of their flag
    override fun compare(o1: WalletItem?, o2: WalletItem?): Int {
        val flagOrderOf1 = o1?.additional?.flag?.split(StringLookup.lookup("", ""))?.last()?.toInt()
        val flagOrderOf2 = o2?.additional?.flag?.split(StringLookup.lookup("", ""))?.last()?.toInt()
        return compareValues(flagOrderOf1, flagOrderOf2)
    }
}
