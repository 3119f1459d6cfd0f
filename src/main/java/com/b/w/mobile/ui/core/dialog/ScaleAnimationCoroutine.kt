/*
 * Runs a staged entrance animation for a progress dialog by chaining animators through their end
 * callbacks. The layer scales in first, its end starts a fade of seven dots, and that end launches
 * a coroutine that waits briefly, then shows the spinner, starts the icon pulse and starts the
 * interval. The function starts the first animator and returns without suspending.
 */
package com.b.w.mobile.ui.core.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.common.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Scales the layer in, then fades in the dots, and after a short delay starts the icon pulse and the interval.
suspend fun CommonProgressRPBDialog.runScaleAnimation() {
    setVisible(binding.layer)
    // The three evenly spaced keyframes split the 600 ms into two halves: 0.75 to 1.1 in the first
    // 300 ms, then back down to 1.0, which gives a slight overshoot.
    ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
        duration = 600L
        interpolator = LinearInterpolator()
        addUpdateListener {
            binding.layer.scaleX = animatedValue as Float
            binding.layer.scaleY = animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            // Android calls onAnimationEnd after a cancel as well, so a cancelled scale still
            // moves on to the dot stage.
            override fun onAnimationEnd(animator: Animator) {
                setVisible(binding.ring)
                // No interpolator is set here, so the dot fade uses the ValueAnimator default
                // rather than the linear one above.
                ValueAnimator.ofFloat(0.3f, 1.0f).apply {
                    duration = 150L
                    addUpdateListener {
                        binding.dot1.alpha = animatedValue as Float
                        binding.dot2.alpha = animatedValue as Float
                        binding.dot3.alpha = animatedValue as Float
                        binding.dot4.alpha = animatedValue as Float
                        binding.dot5.alpha = animatedValue as Float
                        binding.dot6.alpha = animatedValue as Float
                        binding.dot7.alpha = animatedValue as Float
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) = Unit
                        override fun onAnimationRepeat(animator: Animator) = Unit
                        override fun onAnimationCancel(animator: Animator) = Unit
                        override fun onAnimationEnd(animator: Animator) {
                            // Running on lifecycleScope means the delay and the later steps are
                            // dropped if the dialog's lifecycle is destroyed first.
                            lifecycleScope.launch {
                                delay(150L)
                                setVisible(binding.spinner)
                                createPulseAnimator(binding.icon).start()
                                interval.start()
                            }
                        }
                    })
                    start()
                }
            }
        })
        start()
    }
}
