/*
 * Called on each countdown tick to show the remaining count, interval.end minus interval.count,
 * through countdown_format; with end 5 and count 2 it shows 3.
 */
package com.b.w.mobile.ui.core.dialog

import androidx.core.timer.Interval
import com.b.w.mobile.ui.core.R

class CommonProgressRPBDialogCountdownTick(private val CommonProgressRPBDialog: CommonProgressRPBDialog) :
    Function2<Interval, Long, Unit> {
    override fun invoke(interval: Interval, length: Long) {
        CommonProgressRPBDialog.binding.countdownText.let {
            it.text = CommonProgressRPBDialog.getString(
                R.string.countdown_format, (interval.end - interval.count).toString()
            )
        }
    }
}
