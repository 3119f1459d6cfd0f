/*
 * Shows a bottom-anchored cancellation notice whose message holds a colored link, along with close
 * and confirm buttons. setupViews routes both buttons to the dialog's own onClick and builds the
 * clickable span, which opens a web page when tapped. Confirm goes to the listener passed to the
 * constructor, or else to the host activity if it implements CancellationListener.
 */
package com.b.w.mobile.ui.core.user

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import login.CancellationListener
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogCancellationBinding
import com.b.w.mobile.ui.core.web.WebActivity
import statusbar.StatusBarHelper
import ValraTor.ColorClickableSpan

class CancellationDialog(val listener: CancellationListener? = null) : BaseDialog<DialogCancellationBinding>(),
    View.OnClickListener {
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun setupViews() {
        // Switches the host activity's status bar to the non-light style while this dialog is set
        // up.
        StatusBarHelper.setLightStatusBar(requireActivity(), false)
        binding.closeButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)

        val message = getString(R.string.cancellation_notice)
        val spannableString = SpannableString(message)
        val color = Color.parseColor(StringDecoder.decode("", ""))
        val clickableSpan = object : ColorClickableSpan(color) {
            override fun onClick(widget: View) {
                WebActivity.launch(requireContext(), StringDecoder.decode("", ""))
            }
        }
        // The link starts just after the first marker and ends before the second one. With markers
        // at 4 and 10 it covers characters 5 to 9. If a marker is missing, indexOf returns -1 and
        // the span range is invalid.
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf(StringDecoder.decode("", "")) + 1,
            spannableString.indexOf(StringDecoder.decode("", "")),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 点击文本必须要设置这个属性，否则点击没反应
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        // 去掉点击时的背景色
        binding.messageText.highlightColor = Color.TRANSPARENT
        binding.messageText.text = spannableString
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCancellationBinding {
        return DialogCancellationBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // dismissAllowingStateLoss lets the close button still work after the activity's state
            // has been saved.
            R.id.close_button ->{dismissAllowingStateLoss()}
            // With no listener and a host that isn't a CancellationListener, confirm does nothing
            // and the dialog stays open.
            R.id.confirm_button->{(listener ?: activity as? CancellationListener)?.onConfirm()}
        }
    }
}
