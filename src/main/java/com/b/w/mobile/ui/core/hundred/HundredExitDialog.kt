/*
 * Shows a dialog with a two-line prompt, an optional highlighted remaining count from
 * CycleTracker, and three buttons that each log an event through EventTracker before dismissing.
 * Only the confirm button also runs the onDismiss callback, and it does so after dismiss(). A
 * repeating animation pulses the scale of pulseView. That animator is stored in the animators list
 * so onDestroyView can cancel it.
 */
package com.b.w.mobile.ui.core.hundred

import app.analytics.EventTracker
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogHundredExitBinding
import app.util.StringDecoder
import period.tracker.CycleTracker
import app.common.setInvisible

class HundredExitDialog : BaseDialog<DialogHundredExitBinding>() {

    /**
     * Collects the animators this dialog starts so they can be cancelled in onDestroyView; only
     * the pulse animator is added here.
     */
    private val animators = mutableListOf<Animator>()

    companion object {
        @JvmStatic
        fun newInstance(): HundredExitDialog {
            return HundredExitDialog()
        }
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Callback invoked after the dialog is dismissed through the confirm button.
     */
    var onDismiss: () -> Unit = {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogHundredExitBinding {
        return DialogHundredExitBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {

        // The text is assigned first and then appended to, so the second decoded string always
        // follows the first on a new line.
        binding.promptView.text = (StringDecoder.decode("", ""))

        binding.promptView.append("\n" + StringDecoder.decode("", ""))

        // Show video count if available
        val videoCount = CycleTracker.getRemaining()
        // A count of zero or less skips the span building and hides the label instead.
        if (videoCount > 0) {
            showVideoCount(videoCount, requireContext())
        } else {
            binding.videoCountText.setInvisible()
        }

        binding.closeButton.setOnClickListener { view ->
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            dismiss()
        }

        binding.confirmButton.setOnClickListener { view ->
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            dismiss()
            // The callback runs after dismiss(), so the dialog is already closing when it runs.
            onDismiss()
        }

        binding.dismissButton.setOnClickListener { view ->
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            dismiss()
        }

        startPulseAnimation()
    }

    fun startPulseAnimation() {
        // Each 600 ms cycle scales from 1.0 down to 0.8 and back, then restarts with no limit. It
        // stops only when it is cancelled.
        val pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f)
        pulseAnimator.duration = 600
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        pulseAnimator.repeatMode = ValueAnimator.RESTART

        pulseAnimator.addUpdateListener { animator ->
            updatePulseScale(animator)
        }

        // The animator is registered before start so that the cleanup in onDestroyView can reach
        // it.
        animators += pulseAnimator
        pulseAnimator.start()
    }

    private fun updatePulseScale(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        binding.pulseView.scaleX = scale
        binding.pulseView.scaleY = scale
    }

    /**
     * Formats the count into the decoded pattern, then colours the first occurrence of the count's
     * digits and of the suffix text. For example, a count of 12 gives a span from the first "12"
     * to two characters later. Two separate span objects are needed, because setting one span
     * instance again on the same text only moves it.
     */
    fun showVideoCount(videoCnt: Int, context: Context) {
        val full = StringDecoder.decode("", "")
        val videoCountStr = videoCnt.toString()
        val videoCountPrefix = String.format(
            full,
            videoCountStr
        )
        val videoCountSuffix = StringDecoder.decode("", "")
        val videoCountColor = ForegroundColorSpan(
            ResourcesCompat.getColor(
                context.resources,
                R.color.highlight,
                context.theme
            )
        )
        val continueColor = ForegroundColorSpan(
            ResourcesCompat.getColor(
                context.resources,
                R.color.highlight,
                context.theme
            )
        )
        val text = SpannableString(videoCountPrefix)
        val videoCountStart = videoCountPrefix.indexOf(videoCountStr)
        val continuePrefixStart = videoCountPrefix.indexOf(videoCountSuffix)
        text.setSpan(
            videoCountColor,
            videoCountStart,
            videoCountStart + videoCountStr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        text.setSpan(
            continueColor,
            continuePrefixStart,
            continuePrefixStart + videoCountSuffix.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.videoCountText.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The infinite pulse is cancelled here so it does not keep running once the view is gone.
        animators.forEach { it.cancel() }
    }
}
