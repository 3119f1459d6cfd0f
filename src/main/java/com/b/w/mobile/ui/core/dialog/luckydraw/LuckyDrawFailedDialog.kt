/*
 * Shows a full-screen lucky draw failure dialog that animates its content in, keeps a floating
 * view and the OK button moving afterwards, and shows the ad count as progress out of five.
 * setupViews builds three animators but starts only the entry one. A chain listener starts the two
 * endless loops once the entry ends. All three are kept in one list so onDestroyView can cancel
 * them, and both buttons simply dismiss.
 */
package com.b.w.mobile.ui.core.dialog.luckydraw

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogLuckyDrawFailedBinding

/**
 * Lucky Draw Failed Dialog
 *
 * Features:
 * - Entry animation with scale and alpha effect (0.3 -> 1.0, 300ms)
 * - After the entry animation, a floating up-and-down animation and a button pulse animation loop forever
 * - Shows the current chance count as progress out of 5
 * - Both buttons dismiss the dialog
 *
 * Layout: dialog_lucky_draw_failed.xml
 */
class LuckyDrawFailedDialog : BaseDialog<DialogLuckyDrawFailedBinding>() {

    /**
     * Holds every animator this dialog creates; the two loops repeat forever, so the cancel in
     * onDestroyView is the only place they stop.
     */
    private val animators = mutableListOf<Animator>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLuckyDrawFailedBinding {
        return DialogLuckyDrawFailedBinding.inflate(inflater, container, false)
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Zero dim combined with match-parent size lets the dialog cover the screen without darkening
     * what is behind it.
     */
    override fun getDimAmount(): Float = 0f

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun setupViews() {
        // Setup floating animation (translationY -10 -> 10, 700ms, reversing infinite loop)
        val shakeFrame = ValueAnimator.ofFloat(-10f, 10f).apply {
            addUpdateListener { animator ->
                binding.floatView.translationY = animator.animatedValue as Float
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateInterpolator()
            duration = 700L
        }

        // Setup button pulse animation (scaleX + scaleY)
        // Scale from 1 down to 0.9 and back to 1, repeating
        val pulseAnimator =  ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animator ->
                binding.btnOk.scaleX = animator.animatedValue as Float
                binding.btnOk.scaleY = animator.animatedValue as Float
            }
            // No duration is set, so the pulse uses the ValueAnimator default; REVERSE makes each
            // cycle run 1 to 0.9 and back to 1.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // Setup entry scale animation (0.3 -> 1.0, 300ms)
        val entryScaleAnimator = ValueAnimator.ofFloat(0.3f, 1.0f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.contentLayout.scaleX = scale
                binding.contentLayout.scaleY = scale
                // Alpha follows the same value, so the content fades in from 0.3 while it grows;
                // OvershootInterpolator briefly carries the value past 1.0 before it settles.
                binding.contentLayout.alpha = scale
            }
            interpolator = OvershootInterpolator()
            duration = 300L
            // The loops are started only from this listener, so they never run before the entry
            // animation has ended.
            addListener(AnimationChainListener(pulseAnimator, shakeFrame))
        }

        // Order matters on teardown: cancelling the entry first fires onAnimationEnd, which starts
        // both loops, and they are then cancelled because they follow it in the list.
        animators += listOf(entryScaleAnimator, pulseAnimator, shakeFrame)
        entryScaleAnimator.start()

        binding.btnOk.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }


        val chance = WalletWithdrawManager.getAdCount()

        // Multiplying before dividing keeps small counts visible in integer math: a count of 1
        // gives 100 / 5 = 20, and 3 gives 300 / 5 = 60.
        binding.progressBar.progress = 100 * chance / 5
        binding.tvTotal.setText("/5")
        binding.tvCount.setText(chance.toString())
    }

    private class AnimationChainListener(
        private val nextAnimator1: ValueAnimator,
        private val nextAnimator2: ValueAnimator
    ) : android.animation.Animator.AnimatorListener {

        override fun onAnimationStart(animation: android.animation.Animator) {}

        /**
         * Android also calls onAnimationEnd after a cancel, so both loops start whether the entry
         * finished normally or was cancelled.
         */
        override fun onAnimationEnd(animation: android.animation.Animator) {
            nextAnimator1.start()
            nextAnimator2.start()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {}

        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animators.forEach { it.cancel() }
    }
}
