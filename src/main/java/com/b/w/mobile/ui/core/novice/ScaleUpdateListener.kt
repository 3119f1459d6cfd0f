/*
 * On every frame, copies the animator's current value onto both scale axes of the scale layer, so
 * it grows and shrinks uniformly.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.ValueAnimator

class ScaleUpdateListener(private val dialog: NoviceERewardDialog, private val valueAnimator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // Reads the captured animator, not the callback parameter. The cast assumes a float
        // animator.
        dialog.binding.scaleLayer.scaleX = valueAnimator.animatedValue as Float
        dialog.binding.scaleLayer.scaleY = valueAnimator.animatedValue as Float
    }
}
