/*
 * Shows a full-screen wait dialog that cannot be cancelled and closes itself after about three
 * seconds. In setupViews, the content first pops in with a scale-and-fade animation. When that
 * ends, two looping animators start: a spinner rotation and a breathing effect on three dots. At
 * the same time, a tick timer fills the progress bar and dismisses the dialog when it finishes.
 * The two looping animators are kept in a list so onDestroyView can cancel them.
 */
package com.b.w.mobile.ui.core.wallet

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import app.common.TickTimer
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogWithdrawWaitBinding
import statusbar.StatusBarHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class WithdrawWaitDialog : BaseDialog<DialogWithdrawWaitBinding>() {

    /**
     * Holds the spinner and breathing animators, which repeat forever and never stop on their own.
     */
    private val animators = mutableListOf<Animator>()

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogWithdrawWaitBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()

        // The window has no dim and fills the screen, so the status bar is switched to its light
        // style.
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }

    override fun setupViews() {
        // Both outside touches and the back key are disabled, so only the timer's completion
        // closes the dialog.
        setTouchOutsideCancelable(false)
        isCancelable = false

        // Turns the spinner once every 3000 ms at a constant speed and restarts forever.
        ValueAnimator.ofFloat(360f).apply {
            addUpdateListener { animation -> binding.ivSpinner.rotation = animation.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 3000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }.also { spinning ->
            ValueAnimator.ofFloat(0.2f, 1f).apply {
                addUpdateListener { animation ->
                    animation.animatedValue.run {
                        binding.dot1.alpha = this as Float
                        binding.dot2.alpha = this
                        binding.dot3.alpha = this
                    }
                }
                duration = 800L
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }.also { breathing ->
                animators += listOf(spinning, breathing)
                ValueAnimator.ofFloat(0.3f, 1f).apply {
                    addUpdateListener { animation ->
                        animation.animatedValue.run {
                            binding.contentLayout.scaleX = this as Float
                            binding.contentLayout.scaleY = this
                            binding.contentLayout.alpha = this
                        }
                    }
                    // With overshoot, the scale briefly passes 1 before settling.
                    interpolator = OvershootInterpolator()
                    duration = 300L
                    addListener(object : Animator.AnimatorListener {

                        override fun onAnimationEnd(animation: Animator) {
                            // The loops start only after the 300 ms pop-in has ended.
                            spinning.start()
                            breathing.start()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                }.start()
            }
        }

        // fills the progress bar one step per tick, then closes the dialog
        var progress = 100
        lifecycleScope.launch(Dispatchers.IO) {
            // There are 100 ticks 30 ms apart, about 3000 ms in all.
            TickTimer.repeatedly(30.toDuration(DurationUnit.MILLISECONDS), repeatCount = progress)
                .onEach {
                    // Progress counts down from 100 to 1, so the bar shows 0 on the first tick and
                    // 99 on the last.
                    binding.progressBar.progress = 100 - progress
                    progress--
                }
                .onCompletion {
                    // This runs when the flow finishes or is cancelled; allowing state loss lets
                    // it dismiss even after state has been saved.
                    dismissAllowingStateLoss()
                }
                .launchIn(lifecycleScope)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the endless animators so they no longer write to the destroyed view's binding.
        animators.forEach { it.cancel() }
    }

    companion object {

        internal fun newInstance() = WithdrawWaitDialog()
    }
}
