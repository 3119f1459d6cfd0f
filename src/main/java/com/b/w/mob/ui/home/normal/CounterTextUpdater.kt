/*
 * Writes each animated value into the TextView on every animation frame, formatted with the given
 * format string.
 */
package com.b.w.mob.ui.home.normal

import android.animation.ValueAnimator
import android.widget.TextView

class CounterTextUpdater(
    private val view: TextView,
    private val format: String,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val vol = String.format(format, animation.animatedValue)
        view.text = vol
    }
}
