/*
 * Shows a dialog whose close button stays dimmed and unclickable for three seconds while a label
 * counts down, after which the button becomes fully opaque and clickable. setupViews wires the
 * close listener, disables the button and then starts the countdown. The animator's update
 * listener rewrites the label with the current whole-second value. Its end listener restores the
 * button and resets the label.
 */
package com.b.w.mobile.ui.core.hundred

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogHundredCaptionBinding
import app.util.StringDecoder

class HundredCaptionDialog : BaseDialog<DialogHundredCaptionBinding>() {

    companion object {
        fun newInstance(): HundredCaptionDialog {
            return HundredCaptionDialog()
        }
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogHundredCaptionBinding {
        return DialogHundredCaptionBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Touches outside the dialog do not cancel it, so an outside tap cannot cut the countdown
        // short.
        setTouchOutsideCancelable(false)

        binding.closeButton.setOnClickListener { view ->
            dismissOnClick(view)
        }

        // Disable clicks during countdown
        binding.closeButton.alpha = 0.5f
        binding.closeButton.isClickable = false

        // Start 3-second countdown
        startCountdown()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    fun startCountdown() {
        // Values fall from 3 to 0 over 3000 ms. With the animator's default interpolator, the
        // steps are not evenly spaced in time.
        val countdownAnimator = ValueAnimator.ofInt(3, 0)
        countdownAnimator.duration = 3000
        countdownAnimator.addUpdateListener { animator ->
            updateCountdownText(animator)
        }
        countdownAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(p0: android.animation.Animator) {}
            // Android also calls this after a cancel, so the button is restored whether the
            // countdown finishes or is cancelled.
            override fun onAnimationEnd(p0: android.animation.Animator) {
                // Re-enable the button once the countdown is over
                binding.closeButton.alpha = 1f
                binding.closeButton.isClickable = true
                binding.countdownText.text = StringDecoder.decode("", "")
            }
            override fun onAnimationCancel(p0: android.animation.Animator) {}
            override fun onAnimationRepeat(p0: android.animation.Animator) {}
        })
        countdownAnimator.start()
    }

    private fun updateCountdownText(animator: ValueAnimator) {
        // The cast holds because the animator was built with ofInt. The number is passed as a
        // string argument to the decoded format pattern.
        val secondsLeft = animator.animatedValue as Int
        binding.countdownText.text = String.format(StringDecoder.decode("", ""), secondsLeft.toString())
    }
}
