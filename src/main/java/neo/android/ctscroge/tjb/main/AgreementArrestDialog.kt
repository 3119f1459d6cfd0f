/*
 * Shows a non-cancelable agreement prompt. Its message carries up to two colored clickable spans,
 * which open the user agreement and the privacy policy through base-class methods. setupViews
 * builds the spannable, attaches it to the message view and makes this dialog the listener for
 * both buttons. onClick passes agree or refuse to the base handler and then dismisses.
 */
package neo.android.ctscroge.tjb.main

import ValraTor.ColorClickableSpan
import app.util.StringDecoder
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.databinding.DialogAgreementArrestBinding
import neo.android.ctscroge.tjb.launch.BaseAgreementArrestDialog

class AgreementArrestDialog : BaseAgreementArrestDialog<DialogAgreementArrestBinding>(), View.OnClickListener {

    override fun getWindowWidth(): Int {
        return resources.getDimension(R.dimen.agreement_dialog_width).toInt()
    }

    override fun setupViews() {
        // Touch-outside and back-press cancellation are both turned off, so the dialog closes only
        // through one of its two buttons.
        setTouchOutsideCancelable(false)
        isCancelable = false

        val text = SpannableString(getString(R.string.agreement_arrest_message))
        val userText = StringDecoder.decode("", "")
        // The span is set only when the decoded text occurs in the message, and it covers only the
        // first occurrence, from indexOf to indexOf plus the text's length.
        if (text.contains(userText)) {
            text.setSpan(object : ColorClickableSpan(
                resources.getColor(R.color.agreement_link)
            ) {
                override fun onClick(widget: View) {
                    openUserAgreement()
                }
            }, text.indexOf(userText), text.indexOf(userText) + userText.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val privacyText = StringDecoder.decode("", "")
        if (text.contains(privacyText)) {
            text.setSpan(object : ColorClickableSpan(
                resources.getColor(R.color.agreement_link)
            ) {
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                }
            }, text.indexOf(privacyText), text.indexOf(privacyText) + privacyText.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is what delivers taps to the ClickableSpan onClick callbacks, and a
        // zero highlight color leaves no tint on a tapped span.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.highlightColor = 0
        binding.messageText.text = text

        binding.agreeButton.setOnClickListener(this)
        binding.refuseButton.setOnClickListener(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAgreementArrestBinding {
        return DialogAgreementArrestBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.agreeButton -> {
                // Making the button unclickable before the handler runs stops a second quick tap
                // from calling the handler again before the dismissal completes.
                v?.isClickable = false
                onAgreeClicked()
                dismissAllowingStateLoss()
            }

            binding.refuseButton -> {
                v?.isClickable = false
                onRefuseClicked()
                dismissAllowingStateLoss()
            }
        }
    }
}
