/*
 * Shows a non-cancelable agreement dialog with a checkbox, a message, and agree and refuse
 * buttons. The message holds two colored clickable spans that open the user agreement and the
 * privacy policy. setupViews wires both buttons, builds the spans with colors parsed from decoded
 * strings, and attaches them to the message. Agreeing goes ahead only when the checkbox is
 * checked, while refusing always calls the base refuse handler and dismisses.
 */
package neo.android.ctscroge.tjb.main

import ValraTor.ColorClickableSpan
import app.util.StringDecoder
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common.ToastUtils
import app.text2.TextReporter
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.databinding.DialogAgreementBinding
import neo.android.ctscroge.tjb.launch.BaseAgreementDialog

class AgreementDialog : BaseAgreementDialog<DialogAgreementBinding>(), View.OnClickListener {

    override fun getWindowWidth(): Int {
        return resources.getDimension(R.dimen.agreement_dialog_width).toInt()
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        isCancelable = false

        binding.agreeButton.setOnClickListener(this)
        binding.refuseButton.setOnClickListener(this)

        val spannable = SpannableString(getString(R.string.agreement_message))
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a color
        // format it recognizes.
        val service = object : ColorClickableSpan(
            Color.parseColor(StringDecoder.decode("", ""))
        ) {
            override fun onClick(widget: View) {
                openUserAgreement()
            }
        }
        val privacy = object : ColorClickableSpan(
            Color.parseColor(StringDecoder.decode("", ""))
        ) {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }
        }

        // Each span starts at the first occurrence of its decoded text and covers a fixed 6
        // characters, whatever that text's length; for example, a match at index 10 covers indexes
        // 10 through 15.
        spannable.setSpan(
            service,
            spannable.indexOf(StringDecoder.decode("", "")),
            spannable.indexOf(StringDecoder.decode("", "")) + 6,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            privacy,
            spannable.indexOf(StringDecoder.decode("", "")),
            spannable.indexOf(StringDecoder.decode("", "")) + 6,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod dispatches taps to the spans, and a zero highlight color keeps tapped
        // text from being tinted.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.highlightColor = 0
        binding.contentText.text = spannable
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAgreementBinding {
        return DialogAgreementBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.agreeButton -> {
                // When the box is unchecked the button stays clickable and the dialog stays open,
                // so the user can tick the box and tap again.
                if (binding.agreeCheckBox.isChecked) {
                    v?.isClickable = false
                    onAgreeClicked()
                    dismissAllowingStateLoss()
                } else {
                    // Agreement box not checked yet
                    TextReporter.dispatchText("", "", ToastUtils)
                }
            }

            binding.refuseButton -> {
                // The button is made unclickable first so a repeated tap cannot call the refuse
                // handler twice before the dismissal takes effect.
                v?.isClickable = false
                onRefuseClicked()
                dismissAllowingStateLoss()
            }
        }
    }
}
