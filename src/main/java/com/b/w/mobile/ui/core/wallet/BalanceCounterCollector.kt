/*
 * Collects balance values from a flow and writes them into the fragment's balance text view. While
 * the view is empty, the value is divided by the stored progress and set at once. Later values
 * animate for 400 ms on an accelerating curve, from the number currently shown to the new value
 * divided by density. Each animation frame is formatted by TextUpdateListener with the built
 * pattern.
 */
package com.b.w.mobile.ui.core.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ValraTor.TextUpdateListener
import app.task.TaskManager
import app.text2.KeyValueAppender
import app.text2.ScaleCalculator
import app.util.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceCounterCollector(
    private val fragment: CWalletFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val text = fragment.binding.tvBalance.text
        if (text.isEmpty()) {
            // The first value is shown directly, later ones are animated from the shown value
            fragment.binding.tvBalance.text = (value / TaskManager.getPrefs().getProgress()).toString()
        } else {
            val view = fragment.binding.tvBalance
            val current = view.text.toString()
            // A decoded substring is replaced first so the shown text can be parsed, because
            // toFloat throws on non-numeric text.
            val plain = if (current.contains(StringDecoder.decode("", ""))) {
                current.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            } else {
                current
            }
            // The start value is read back from the view, so a running animation's current frame
            // becomes the new starting point.
            val animator = ValueAnimator.ofFloat(plain.toFloat(), ScaleCalculator.divideByDensity(TaskManager, value.toFloat()))
                .setDuration(400L)
            val pattern = KeyValueAppender.appendKeyValue("", "", StringBuilder(), "", "", 'f')
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(TextUpdateListener(view, pattern))
            animator.start()
        }
    }
}
