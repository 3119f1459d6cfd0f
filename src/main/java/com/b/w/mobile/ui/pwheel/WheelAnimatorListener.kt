/*
 * Restarts the wheel animation 2.6 seconds after each run ends, as long as the fragment still
 * reports spinning; other animator events are ignored.
 */
package com.b.w.mobile.ui.pwheel

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WheelAnimatorListener(
    private val fragment: PrizeWheelFragment,
    private val animator: ValueAnimator
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.lifecycleScope.launch {
            delay(2600)
            // The spinning flag is checked after the delay, so clearing it during the wait stops
            // the loop.
            if (fragment.isSpinningOf()) animator.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
