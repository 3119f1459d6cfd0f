/*
 * Shows a full-screen withdrawal-success dialog with the amount given to newInstance, animates its
 * content in, and on the button tap dismisses itself and either schedules calendar reminders off
 * the main thread or asks for calendar permission. newInstance puts the amount in the arguments
 * bundle and setupViews reads it back with the same decoded key, so the dialog must be built
 * through newInstance for an amount to appear. An ad is requested during setup, and the light
 * status bar is reapplied on each resume.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import app.analytics.EventTracker
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import app.calendar.CalendarHelper
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogCWithdrawSuccessBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import statusbar.StatusBarHelper
import app.util.StringDecoder

class CWithdrawSuccessDialog : BaseDialog<DialogCWithdrawSuccessBinding>()
{

    companion object
    {
        // Keeping the amount in arguments rather than a field lets it survive the fragment being
        // recreated; a null amount is allowed and replaced in setupViews.
        fun newInstance(cashNum: String?): CWithdrawSuccessDialog
        {
            return CWithdrawSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode("", ""), cashNum)
                }
            }
        }
    }

    /**
     * Overwritten in setupViews before it is shown, so this default only stands if setup never
     * runs.
     */
    private var amountText: String = StringDecoder.decode("", "")

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        // Dims whatever is behind the dialog almost fully, on the 0 to 1 dim scale.
        return 0.9f
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCWithdrawSuccessBinding {
        return DialogCWithdrawSuccessBinding.inflate(inflater, container, false)
    }

    override fun setupViews()
    {
        AdManager.instance.showDefaultAd(2000)
        // Missing arguments or a null amount both fall back to the default decoded string, so
        // tvAmount is never given null.
        amountText = arguments?.getString(StringDecoder.decode("", ""))?:StringDecoder.decode("", "")
        binding.tvAmount.text = amountText
        setTouchOutsideCancelable(false)
        // Together with the line above this blocks both outside taps and back, leaving the action
        // button as the only way to close the dialog.
        isCancelable = false

        val tickScaleAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.btnAction.scaleX = scale
                binding.btnAction.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // Scale and alpha share one value, rising from 0.3 to 1 over 300 ms; the overshoot
        // interpolator pushes the scale briefly past 1 before it settles.
        val amountAnimator = ValueAnimator.ofFloat(0.3f, 1.0f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.layoutContent.scaleX = scale
                binding.layoutContent.scaleY = scale
                binding.layoutContent.alpha = scale
            }
            interpolator = OvershootInterpolator()
            duration = 300
        }

        amountAnimator.start()

        binding.btnAction.setOnClickListener {

            dismissAllowingStateLoss()

            // Schedule on a background thread when permitted, otherwise ask for the permission
            val activity = requireActivity()
            // Only the granted branch schedules reminders; without permission the tap requests it
            // and logs a click, and nothing is scheduled on this tap.
            if (CalendarHelper.hasCalendarPermissions(activity)) {
                GlobalScope.launch(Dispatchers.IO) {
                    CalendarHelper.scheduleReminders(activity, true)
                }
            } else {
                CalendarHelper.requestCalendarPermissions(activity)
                EventTracker.trackClick(StringDecoder.decode("", ""))
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light status bar is restored whenever the dialog returns to
        // the foreground.
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }
}
