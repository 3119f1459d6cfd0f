/*
 * Shows a sign-in progress dialog built with view binding and created through newInstance. Its
 * cancel and dismiss buttons both just close it.
 */
package com.b.w.mobile.ui.core.signin

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogSigProgressBinding

class SignProgressDialog : BaseDialog<DialogSigProgressBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = SignProgressDialog()
    }



    /**
     * Passing false keeps the inflated root detached from container, and the returned binding's
     * root is attached by the caller.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSigProgressBinding {
        return DialogSigProgressBinding.inflate(inflater, container, false)
    }


    /**
     * Both buttons call the same dismiss, so nothing tells a caller which one was pressed or that
     * the user left early.
     */
    override fun setupViews() {
        // Setup cancel and dismiss buttons
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
    }


    override fun getScreenName(): String = StringDecoder.decode("", "")
}
