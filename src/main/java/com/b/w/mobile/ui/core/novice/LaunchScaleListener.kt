package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.activitytracking.RemoteConfigManager
import app.common.TickTimer
import app.common.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchScaleListener(
    private val dialog: NoviceDRewardDialog,
    private val noviceReward: Int
): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        dialog.lifecycleScope.launch {
            delay(180)
            dialog.binding.rewardBadge.setVisible()
            ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).run {
                duration = 450
                interpolator = LinearInterpolator()
                addUpdateListener(
                    ScaleAnimatorListener(
                        dialog = dialog,
                        animation = this,
                    )
                )
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) {
                            // Whole hundreds are shown without a fraction
                            if (noviceReward % 100 == 0) {
                                val display = (noviceReward / RemoteConfigManager.getSettings().countDivisor)
                                dialog.binding.rewardText.text = "$display"
                            } else {
                                val display = (noviceReward / RemoteConfigManager.getSettings().countDivisor.toFloat())
                                dialog.binding.rewardText.text = "$display"
                            }
                            dialog.lifecycleScope.launchWhenResumed {
                                delay(1_000)
                                dialog.createPulseAnimator(
                                    dialog.binding.rewardImage,
                                ).start()
                                dialog.binding.claimButton.setVisible()
                                dialog.binding.claimButton.animateIn()
                                dialog.binding.counterView.setVisible()
                                TickTimer.launchCountdown(
                                    totalSeconds = 6,
                                    scope = dialog.lifecycleScope,
                                    onTick = CountdownTextUpdater(
                                        dialog = dialog,
                                    ),
                                    onClick = ClickIfClickableAction(
                                        dialog = dialog,
                                    )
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
