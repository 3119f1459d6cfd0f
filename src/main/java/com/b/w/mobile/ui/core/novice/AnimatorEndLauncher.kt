/*
 * Animator listener that, when its animation ends, runs the image-and-button step of the reward
 * dialog; it ignores the other events.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import androidx.lifecycle.lifecycleScope

class AnimatorEndLauncher(private val dialog: NoviceERewardDialog) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // launchWhenResumed suspends the step while the dialog's lifecycle is below resumed, so it
        // does not advance in the background.
        dialog.lifecycleScope.launchWhenResumed {
            ShowImageCoroutine(dialog).run()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
