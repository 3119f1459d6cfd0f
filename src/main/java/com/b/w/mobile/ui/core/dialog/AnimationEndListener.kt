/*
 * Chains the dialog's animations: when the watched animator ends, the dialog's scale animation is
 * started in a coroutine tied to the dialog's lifecycle.
 */
package com.b.w.mobile.ui.core.dialog

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AnimationEndListener(private val dialog: CommonProgressRPBDialog): Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) { }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still triggers
     * the scale animation.
     */
    override fun onAnimationEnd(animator: Animator) {
        dialog.lifecycleScope.launch {
            dialog.runScaleAnimation()
        }
    }

    override fun onAnimationCancel(animator: Animator) { }

    override fun onAnimationRepeat(animator: Animator) { }

}
