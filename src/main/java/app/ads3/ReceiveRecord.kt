/*
 * Holds one receive entry for display: avatar drawable, receive time and amount.
 */
package app.ads3

import com.b.w.mobile.ui.core.R

data class ReceiveRecord(
    var avater: Int = R.drawable.A0sA972ssss,
    var receiveTime: String = "",
    var receiveAmount: String = "",
)
