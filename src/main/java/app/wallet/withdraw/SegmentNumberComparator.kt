/*
 * Orders wallet items by the integer after the last delimiter in additional.flag. A missing item
 * or flag gives null, which sorts first.
 */
package app.wallet.withdraw

import app.util.StringLookup.StringDecoder

class SegmentNumberComparator : Comparator<WalletItem?> {
    override fun compare(left: WalletItem?, right: WalletItem?): Int {
        // toInt throws if the final segment is not numeric.
        val leftNumber =
            left?.additional?.flag?.split(StringDecoder.decode("", ""))
                ?.last()?.toInt()
        val rightNumber =
            right?.additional?.flag?.split(StringDecoder.decode("", ""))
                ?.last()?.toInt()
        return compareValues(leftNumber, rightNumber)
    }
}
