/*
 * Shows a permission prompt with an optional hint, a cancel button that dismisses it, and a
 * confirm button that runs a caller-supplied callback. The hint travels in the arguments Bundle,
 * but confirmCallback is a plain property that the caller sets on the instance.
 */
package com.b.w.mobile.ui.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogPermissionBinding
import app.util.StringDecoder

class PermissionDialog : BaseDialog<DialogPermissionBinding>() {

    companion object {
        fun newInstance(hint: String? = null) = PermissionDialog().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), hint)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPermissionBinding {
        return DialogPermissionBinding.inflate(inflater, container, false)
    }

    /**
     * The default does nothing. The confirm handler does not dismiss the dialog, so the callback
     * must do that if needed.
     */
    var confirmCallback: () -> Unit = {}

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        // A null hint is stored as null, so this block is skipped and hintText keeps its layout
        // text.
        arguments?.getString(StringDecoder.decode("", ""))?.let {
            binding.hintText.text = it
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            confirmCallback()
        }
    }

}
