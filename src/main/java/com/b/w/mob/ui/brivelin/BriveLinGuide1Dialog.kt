/*
 * Shows a full-screen, non-cancellable guide dialog with no dimming. The content pops in by
 * scaling up, and when that animation ends an endless animation starts on the light image. Tapping
 * the content logs an analytics event, opens BriveLinGuide2Dialog through the activity's fragment
 * manager and then dismisses this dialog.
 */
package com.b.w.mob.ui.brivelin

import statusbar.StatusBarHelper
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import app.analytics.EventTracker
import app.util.StringDecoder
import com.b.w.mob.ui.brivelin.databinding.DialogBriveLinGuide1Binding
import com.b.w.mobile.ui.core.BaseDialog

class BriveLinGuide1Dialog : BaseDialog<DialogBriveLinGuide1Binding>() {

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBriveLinGuide1Binding {
        return DialogBriveLinGuide1Binding.inflate(inflater, container, false)
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * A dim amount of zero leaves whatever is behind the full-screen window undarkened.
     */
    override fun getDimAmount(): Float = 0.0f

    override fun setupViews() {
        StatusBarHelper.setLightStatusBar(requireActivity(), false)
        // Both outside touches and back presses are turned off, so the content click handler below
        // is the way out this code provides.
        setTouchOutsideCancelable(false)
        isCancelable = false

        // Scale runs from 0.2 to 1.0 over 400 ms. Overshoot tension 1.3 pushes it briefly past 1.0
        // before it settles at full size.
        ValueAnimator.ofFloat(0.2f, 1.0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.clContent.scaleX = value
                binding.clContent.scaleY = value
            }
            interpolator = OvershootInterpolator(1.3f)
            duration = 400

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Android also calls onAnimationEnd after a cancel, so the light animation starts
                // even if the pop-in is cut short.
                override fun onAnimationEnd(animation: Animator) {
                    // Keep the light spinning once the pop-in animation has finished
                    ObjectAnimator.ofFloat(binding.ivLight, StringDecoder.decode("", ""), 360f).apply {
                        duration = 7000
                        interpolator = LinearInterpolator()
                        // RESTART with INFINITE repeats jumps back to the start value every 7000
                        // ms and never stops by itself.
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                    }.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()

        // The next dialog is added before this one is dismissed. The state-loss-tolerant commits
        // avoid an exception after onSaveInstanceState, but the transactions may be lost if the
        // activity is restored.
        binding.clContent.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            requireActivity().supportFragmentManager.beginTransaction()
                .add(BriveLinGuide2Dialog(), StringDecoder.decode("", ""))
                .commitAllowingStateLoss()
            dismissAllowingStateLoss()
        }
    }

}
