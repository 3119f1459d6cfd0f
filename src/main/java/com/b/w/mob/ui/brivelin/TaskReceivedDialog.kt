/*
 * Shows a received point count in a dialog that closes by itself. Callers create it through
 * newInstance, which stores the count in the arguments bundle. setupViews reads the count back
 * into tvPoint and starts a 2.5-second timer that dismisses the dialog.
 */
package com.b.w.mob.ui.brivelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.util.StringDecoder
import com.b.w.mob.ui.brivelin.databinding.DialogTaskReceivedBinding
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay

class TaskReceivedDialog : BaseDialog<DialogTaskReceivedBinding>() {
    companion object {
        /**
         * Use this factory rather than the constructor so the point survives recreation, because
         * the framework restores fragment arguments but not constructor parameters.
         */
        fun newInstance(point: Int): TaskReceivedDialog {
            return TaskReceivedDialog().also {
                val bundle = Bundle()
                bundle.putInt(StringDecoder.decode("", ""), point)
                it.arguments = bundle
            }
        }
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getWindowHeight(): Int {
        return resources.getDimension(R.dimen.dialog_height).toInt()
    }

    override fun getWindowWidth(): Int {
        return resources.getDimension(R.dimen.dialog_width).toInt()
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun setupViews() {
        val point = arguments?.getInt(StringDecoder.decode("", ""), 0)
        binding.tvPoint.text = point.toString()

        // Close the dialog on its own after a short delay
        lifecycleScope.launchWhenResumed {
            // If the dialog is paused when the delay ends, the dismissal waits until it is resumed
            // again.
            delay(2500)
            // Avoids an exception if the host state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogTaskReceivedBinding {
        return DialogTaskReceivedBinding.inflate(inflater, parent, false)
    }
}
