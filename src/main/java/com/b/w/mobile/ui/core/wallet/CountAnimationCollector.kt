/*
 * Collects point totals from a flow and shows them in the wallet's count view. The first value is
 * set directly, and each later change animates from the displayed number.
 */
package com.b.w.mobile.ui.core.wallet

import app.text2.KeyValueAppender
import app.text2.ScaleCalculator
import app.task.TaskManager
import ValraTor.TextUpdateListener
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.flow.FlowCollector

class CountAnimationCollector(private val activity: WalletActivityV2) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        animateCount(value)
    }

    suspend fun animateCount(point: Int) {
        // An empty view means nothing has been shown yet, so the total divided by the stored
        // progress is set without animation.
        if (activity.viewBinding.countView.text.isEmpty()) {
            activity.viewBinding.countView.text =
                (point.div(TaskManager.getPrefs().getProgress())).toString()
        } else {
            // Animate from the currently shown value to the new one
            val view = activity.viewBinding.countView
            // Starts from the displayed text parsed as a float, so that text must stay numeric.
            // The animation runs for 400 ms and accelerates.
            val animator = ValueAnimator.ofFloat(
                view.text.toString().toFloat(),
                ScaleCalculator.divideByDensity(TaskManager, point.toFloat())
            ).setDuration(400L)
            val format = KeyValueAppender.appendKeyValue("", "", StringBuilder(), "", "", 'f')
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(TextUpdateListener(view, format))
            animator.start()
        }
    }
}
