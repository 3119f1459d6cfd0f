/*
 * Runs when the countdown ends: it hides the countdown text and, if the close view is clickable,
 * calls performClick on it so its click handler runs as if tapped.
 */
package com.b.w.mobile.ui.core.dialog

import androidx.core.timer.Interval
import app.common.setInvisible

class CommonProgressRPBDialogCountdownDone(private val CommonProgressRPBDialog: CommonProgressRPBDialog) :
    Function2<Interval, Long, Unit> {

    override fun invoke(interval: Interval, length: Long) {
        CommonProgressRPBDialog.binding.countdownText.setInvisible()

        CommonProgressRPBDialog.binding.closeView.let {
            if (it.isClickable) {
                it.performClick()
            }
        }
    }
}
