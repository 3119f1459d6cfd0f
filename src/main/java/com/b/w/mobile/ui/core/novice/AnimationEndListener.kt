/*
 * Animator listener that, once its animation ends, launches the scale step for the reward dialog;
 * it ignores the start, repeat and cancel events.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AnimationEndListener(private val dialog: NoviceERewardDialog) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {

        // Runs in the dialog's lifecycle scope, so the step is cancelled if the dialog is
        // destroyed.
        dialog.lifecycleScope.launch {
            ScaleAnimationCoroutine(dialog).run()
        }

    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
