/*
 * Shows a dialog for one amount and moves a stored counter on by one each time its views are set
 * up. The counter (default 1) is passed to CycleTracker.getWeight to get the amount. That amount
 * is passed to growTimestamp, and the result is shown together with what remains up to 10000. The
 * confirm button logs a click and dismisses, and onPause cancels the animation view.
 */
package com.b.w.mobile.ui.core.hundred

import app.analytics.EventTracker
import app.util.StringDecoder.decode
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogHundredUpBinding
import storage.PreferenceStore
import period.tracker.CycleTracker

class HundredUpDialog : BaseDialog<DialogHundredUpBinding>() {

    override fun getScreenName(): String = decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogHundredUpBinding =
        DialogHundredUpBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Falls back to 1 when nothing is stored yet, so the first showing uses index 1.
        val index = PreferenceStore.getInstance().getInt(decode("", ""), 1)
        val multiple = CycleTracker.getWeight(index).toLong()
        // The new value is written here, before any user action, so each run of setupViews uses
        // the next index even if the dialog is closed without confirming.
        PreferenceStore.getInstance().putInt(decode("", ""), index + 1)

        val amount = CycleTracker.formatMoney(multiple)
        val phrase = String.format(decode("", ""), amount)
        binding.elapsedText.text = CycleTracker.highlightString(requireContext(), R.color.highlight_saved, phrase, amount)

        val saved = CycleTracker.growTimestamp(multiple)
        binding.remainingText.text = CycleTracker.formatMoney(saved)
        // what is left up to 10000
        val leftAmount = CycleTracker.formatMoney(10000L - saved)
        // For example, a saved value of 2500 gives a leftAmount formatted from 7500, and a saved
        // value above 10000 gives a negative difference.
        val leftPhrase = String.format(decode("", ""), leftAmount)
        binding.leftText.text = CycleTracker.highlightString(requireContext(), R.color.highlight_left, leftPhrase, leftAmount)

        binding.animationView.setAnimation(decode("", ""))

        binding.animationView.setImageAssetsFolder(decode("", ""))

        binding.confirmButton.setOnClickListener { _ ->
            EventTracker.trackClick(decode("", ""))
            this@HundredUpDialog.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the animation while the dialog is paused instead of letting it run in the
        // background.
        binding.animationView.cancelAnimation()
    }

    companion object {

        @JvmStatic
        fun newInstance(): HundredUpDialog = HundredUpDialog()
    }
}
