/*
 * Briefly shows a message about a task's remaining count and reward, then closes itself.
 * newInstance packs the two integers into the arguments bundle, and setupViews reads them back. It
 * picks the reward text when none remain and the progress text otherwise, then schedules
 * dismissal. The window size comes from shared dimensions, with no background dimming.
 */
package com.b.w.mob.ui.brivelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.util.StringDecoder
import com.b.w.mob.ui.brivelin.databinding.DialogTaskConductBinding
import com.b.w.mobile.ui.core.BaseDialog
import kotlinx.coroutines.delay

class TaskConductDialog : BaseDialog<DialogTaskConductBinding>() {

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWindowWidth(): Int {
        return resources.getDimension(com.b.w.mobile.ui.core.R.dimen.dialog_width).toInt()
    }

    override fun getWindowHeight(): Int {
        return resources.getDimension(com.b.w.mobile.ui.core.R.dimen.dialog_height).toInt()
    }

    override fun setupViews() {
        // With no arguments bundle, both values are null rather than 0, and null is not equal to
        // 0, so the progress branch runs.
        val remainingTimes = arguments?.getInt(StringDecoder.decode("", ""), 0)
        val reward = arguments?.getInt(StringDecoder.decode("", ""), 0)
        // For example, remainingTimes 0 with reward 50 shows the reward text with 50, while
        // remainingTimes 2 shows the progress text with 2 and 50.
        if (remainingTimes == 0) {
            binding.text.text = getString(R.string.task_conduct_reward, reward)
        } else {
            binding.text.text = getString(R.string.task_conduct_progress, remainingTimes, reward)
        }
        // Close the dialog on its own after a short delay
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends this coroutine while the dialog is not resumed, so the
            // dismissal only runs once it is resumed again.
            delay(2500)
            // This variant does not throw if the state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTaskConductBinding {
        return DialogTaskConductBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(remainingTimes: Int, reward: Int): TaskConductDialog {
            val dialog = TaskConductDialog()
            val bundle = Bundle()
            // These keys must match the ones setupViews reads, or it falls back to 0.
            bundle.putInt(StringDecoder.decode("", ""), remainingTimes)
            bundle.putInt(StringDecoder.decode("", ""), reward)
            dialog.arguments = bundle
            return dialog
        }
    }
}
