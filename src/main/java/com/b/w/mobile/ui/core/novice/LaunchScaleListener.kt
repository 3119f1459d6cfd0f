/*
 * Plays the reward reveal once the dialog's entry animation ends. After 180 ms the badge appears
 * and springs in, then the reward amount is written. Once the dialog is resumed and one more
 * second has passed, the reward image pulses and the claim button bounces in. A six-second
 * countdown then presses the claim button if nothing else has. Every step runs in the dialog's
 * lifecycleScope, so the chain stops when that lifecycle ends.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.activitytracking.RemoteConfigManager
import app.common.TickTimer
import app.common.setVisible
import app.animation.ViewAnimations
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchScaleListener(
    private val dialog: NoviceDRewardDialog,
    private val noviceReward: Int
): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    /**
     * Only the end of the entry animation starts the sequence; start, cancel and repeat do
     * nothing.
     */
    override fun onAnimationEnd(animation: Animator) {
        dialog.lifecycleScope.launch {
            // The badge stays hidden until this pause is over, so its scale-in plays after the
            // entry animation has settled.
            delay(180)
            dialog.binding.rewardBadge.setVisible()
            // The badge scale runs linearly from 75% to 110% and settles at 100% over 450 ms,
            // which gives a small overshoot.
            ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).run {
                duration = 450
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // ofFloat makes animatedValue a Float, so the cast holds; X and Y get the same
                    // value so the badge scales evenly.
                    dialog.binding.rewardBadge.scaleX = it.animatedValue as Float
                    dialog.binding.rewardBadge.scaleY = it.animatedValue as Float
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) {
                            // Whole hundreds are shown without a fraction
                            if (noviceReward % 100 == 0) {
                                // Divides in tokenRate's own type. With an integer rate of 100, a
                                // reward of 500 shows as 5.
                                val display = (noviceReward / RemoteConfigManager.getSettings().tokenRate)
                                dialog.binding.rewardText.text = "$display"
                            } else {
                                // Float division keeps the fraction: with a rate of 100, a reward
                                // of 250 shows as 2.5.
                                val display = (noviceReward / RemoteConfigManager.getSettings().tokenRate.toFloat())
                                dialog.binding.rewardText.text = "$display"
                            }
                            // launchWhenResumed holds the block while the dialog is not resumed,
                            // so the delay and animations only run in the foreground.
                            dialog.lifecycleScope.launchWhenResumed {
                                delay(1_000)
                                dialog.createPulseAnimator(
                                    dialog.binding.rewardImage,
                                ).start()
                                dialog.binding.claimButton.setVisible()
                                ViewAnimations.createDialogBounce(dialog.binding.claimButton).start()
                                dialog.binding.counterView.setVisible()
                                // When six ticks are done, onFinish presses the claim button only
                                // if it is still clickable, so a disabled button gets no automatic
                                // tap.
                                TickTimer.launchCountdown(
                                    totalSeconds = 6,
                                    scope = dialog.lifecycleScope,
                                    onTick = { dialog.binding.counterView.text = "$it" },
                                    onFinish = {
                                        if (dialog.binding.claimButton.isClickable) dialog.binding.claimButton.performClick()
                                    }
                                )
                            }
                        }
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationRepeat(animation: Animator) = Unit
                    }
                )
                start()
            }
        }
    }
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
