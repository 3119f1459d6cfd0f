/*
 * On each tick, shows the remaining count as interval end minus current count; for end 5 and count
 * 2 it shows 3.
 */
package com.b.w.mobile.ui.core.dialog

import androidx.core.timer.Interval
import com.b.w.mobile.ui.core.R

/**
 * 更新倒计时文字
 */
class CountdownTextLambda(private val dialog: CommonProgressRPDialog) :
    (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, time: Long) {
        dialog.binding.countdownText.text =
            dialog.getString(R.string.countdown_text, interval.end - interval.count)
    }
}
