/*
 * Shows a small, undimmed loading dialog that wraps its content width and takes a fixed height
 * from a dimension resource. It also displays a hint text. setHint may be called before or after
 * the views exist: the text is stored in hint and applied either by setupViews or once the dialog
 * is resumed. Analytics is turned off.
 */
package com.b.w.mobile.ui.core.dialog.loading

import app.common.AppContext

import app.util.StringDecoder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogLoadingBinding

class LoadingDialog(val cancelable: Boolean = true) : BaseDialog<DialogLoadingBinding>() {
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return resources.getDimension(R.dimen.loading_dialog_height).toInt()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(
            requireContext().getSystemService(StringDecoder.decode("", "")) as LayoutInflater,
            container,
            false
        )
    }

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    /**
     * This is read when the dialog is constructed, so AppContext.context must already be set, or
     * the !! throws.
     */
    private val defaultHint = AppContext.context!!.getString(R.string.loading_hint)
    private var hint: String = defaultHint

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        isCancelable = cancelable
        binding.hintView.text = hint
    }

    fun setHint(hintText: String) {
        // Passing an empty hint falls back to the default text. The stored value also covers the
        // case where the view has not yet been created.
        hint = if (hintText.isEmpty()) defaultHint else hintText
        // The text update waits until the dialog is resumed, so binding is not touched before its
        // views exist.
        lifecycleScope.launchWhenResumed {
            binding.hintView.text = hint
        }
    }

    /**
     * The fragment is removed before super.show. Any exception is swallowed, so a failed show is
     * silent.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction()
                .remove(this)
                .commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }
}
