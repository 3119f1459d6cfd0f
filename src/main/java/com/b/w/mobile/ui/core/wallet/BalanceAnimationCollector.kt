/*
 * Turns each Int collected from a flow into an update of the wallet activity's amount view, after
 * dividing it by the progress value read from the preferences. The first value is written straight
 * into an empty view. Later values are animated over 400 ms from the amount already shown.
 */
package com.b.w.mobile.ui.core.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ValraTor.TextUpdateListener
import app.util.StringDecoder
import app.text2.KeyValueAppender
import kotlinx.coroutines.flow.FlowCollector
import app.task.TaskManager

class BalanceAnimationCollector(
    private val activity: NewWalletActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        animateAmount(value)
    }

    private fun animateAmount(target: Int) {
        with(activity.viewBinding.amountView) {
            // An empty view has no start value to animate from, so the scaled amount is set at
            // once; for example, 1500 divided by 100f shows 15.0.
            if (this.text.isEmpty()) {
                this.text = (target / TaskManager.getPrefs().getProgress()).toString()
            } else {
                var currentAmount = this.text.toString()
                // The decoded substring is removed before parsing; any other non-numeric text
                // makes toFloat throw.
                if (currentAmount.contains(StringDecoder.decode("", "")))
                    currentAmount = currentAmount.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                // Animate from the amount currently shown to the new one
                val animator = ValueAnimator.ofFloat(
                    currentAmount.toFloat(),
                    (target / TaskManager.getPrefs().getProgress())
                ).setDuration(400L).apply {
                    val format = KeyValueAppender.appendKeyValue("", "", StringBuilder(), "", "", 'f')
                    this.interpolator = AccelerateInterpolator()
                    // The listener gets the view and the format, and writes each animated frame as
                    // text.
                    this.addUpdateListener(TextUpdateListener(this@with, format))
                }
                animator.start()
            }
        }
    }
}
