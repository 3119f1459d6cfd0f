/*
 * Shows a full-screen tip dialog with an optional title, a message and confirm/cancel buttons.
 * Callers build it with create or set the public properties, then call showIn. setupViews reads
 * those properties when the view is built, so they must be set before showing. Confirm and cancel
 * run their callback before dismissing, while the close button only dismisses.
 */
package com.b.w.mobile.ui.core.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.common.setGone
import app.common.setVisible
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogTipBinding

class TipDialog : BaseDialog<DialogTipBinding>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")

        @JvmStatic
        fun create(title: String = "", msg: String = "", confirm: () -> Unit = {}) = TipDialog().apply {
            this.title = title
            this.message = msg
            this.onConfirm = confirm
        }
    }

    var onConfirm: () -> Unit = {}

    var onCancel: () -> Unit = {}

    var title = ""

    var message: String = ""

    var cancelText = StringDecoder.decode("", "")

    var confirmText = StringDecoder.decode("", "")

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getScreenName(): String = TAG

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTipBinding =
        DialogTipBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Outside touches and back presses are both blocked, so only the three buttons close the
        // dialog.
        setTouchOutsideCancelable(false)
        isCancelable = false
        binding.messageText.text = message
        binding.titleText.text = title
        // A blank or whitespace-only title hides the title view.
        if(title.isNullOrBlank()) binding.titleText.setGone() else binding.titleText.setVisible()
        binding.confirmButton.text = confirmText
        binding.cancelButton.text = cancelText
        binding.closeButton.setOnClickListener {
            this.dismiss()
        }
        binding.cancelButton.setOnClickListener {
            onCancel()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }

    /**
     * TAG serves as both the fragment tag and the screen name.
     */
    fun showIn(fm: FragmentManager) {
        show(fm, TAG)
    }

}
