/*
 * Shows a permission message with two buttons, each of which dismisses the dialog and runs its own
 * callback. The caller sets the message and both actions before the views are set up.
 */
package com.b.w.mobile.ui.core.dialog

import app.util.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogCommonPermissionBinding

/** Permission dialog showing a message with a primary and a secondary action. */
class CommonPermissionDialog : BaseDialog<DialogCommonPermissionBinding>() {

    var primaryAction: () -> Unit = {}
    var secondaryAction: () -> Unit = {}
    /**
     * Copied into the text view only in setupViews, so later changes are not shown.
     */
    var message: String = ""

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommonPermissionBinding = DialogCommonPermissionBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.messageText.text = message
        binding.secondaryButton.setOnClickListener {
            dismiss()
            secondaryAction()
        }
        binding.primaryButton.setOnClickListener {
            // Unlike the secondary button, the primary action runs before the dismiss.
            primaryAction()
            dismiss()
        }
    }
}
