/*
 * Restarts the given ValueAnimator each time a listened animation ends, so attaching it to that
 * animator loops it; Android also calls onAnimationEnd after cancel, so a cancel restarts it too.
 */
package com.b.w.mob.ui.home.normal

import android.animation.Animator
import android.animation.ValueAnimator

internal class ChargeHomeFragmentAnimatorRestartListener(
    private val animator: ValueAnimator
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.start()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
