/*
 * Shows an amount equal to 10000 minus a stored delay (default 7990) and animates a progress bar
 * and the amount text in parallel. The close button only dismisses. The confirm button logs an
 * event, runs onConfirmCallback and then dismisses, so callers should assign the callback before
 * the dialog is shown.
 */
package com.b.w.mobile.ui.core.hundred

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.EventTracker
import period.tracker.CycleTracker
import storage.PreferenceStore
import statusbar.StatusBarHelper
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogHundredProgressBinding

class HundredProgressDialog : BaseDialog<DialogHundredProgressBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")
    /**
     * This is read once, when the dialog object is constructed, not when it is shown.
     */
    private val delayMillis = PreferenceStore.getInstance().getLong(StringDecoder.decode("", ""), 7990L)
    /**
     * With the default 7990 this gives 2010, which is the value passed to formatMoney.
     */
    private val remainingMillis = 10000 - delayMillis
    /**
     * The value 50 is used only if context is null. Otherwise setupViews replaces it with 70% of
     * the screen height before the animation starts.
     */
    private var progressFactor = 50f

    companion object {
        @JvmStatic
        fun newInstance() = HundredProgressDialog()
    }

    var onConfirmCallback: () -> Unit = {}

    override fun setupViews() {
        context?.let {
            progressFactor = StatusBarHelper.getScreenHeight(it) * 0.7f
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            onConfirmCallback.invoke()
            dismiss()
        }

        binding.amountText.text = StringDecoder.decode("", "").format(CycleTracker.formatMoney(remainingMillis.toLong()))

        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // A zero delay skips both animators, leaving the bar and text as the layout defines them.
        if (delayMillis == 0L) return

        val animationDuration = 800L
        // Integer division, e.g. 7990 / 100 = 79.
        val clipTotal = (delayMillis / 100).toInt()
        val progressAnimator = ValueAnimator.ofInt(0, clipTotal).apply {
            duration = animationDuration
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.progressBar.progress = value
            }
        }

        // For example, a 2000 px screen gives a factor of 1400, so the target is 1400 × 79 × 0.01
        // = 1106.
        val textTarget = progressFactor * clipTotal * 0.01f

        val textAnimator = ObjectAnimator.ofFloat(
            binding.amountText,
            StringDecoder.decode("", ""),
            0f,
            textTarget
        ).apply {
            duration = animationDuration
            addUpdateListener { }
        }

        // Both animators run for the same 800 ms and start together.
        AnimatorSet().apply {
            playTogether(progressAnimator, textAnimator)
            start()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogHundredProgressBinding = DialogHundredProgressBinding.inflate(inflater, container, false)
}
