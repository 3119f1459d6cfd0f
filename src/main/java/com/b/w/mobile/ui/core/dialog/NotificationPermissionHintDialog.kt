/*
 * Shows a hint dialog whose content text has a bold run marking where a key string occurs.
 * newInstance stores the content and the key in the fragment arguments, and setupViews reads them
 * back once inflateBinding has created the binding. The overrides supply BaseDialog with a dim
 * amount of zero, a vertical offset of 49, a width of the screen less 70sp, and a height taken
 * from a dimension resource.
 */
package com.b.w.mobile.ui.core.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogNotificaitionPermissionHintBinding
import screen.ScreenUtils
import app.util.StringDecoder
import app.common.spToPx

class NotificationPermissionHintDialog : BaseDialog<DialogNotificaitionPermissionHintBinding>() {

    companion object {
        /**
         * Both strings go into the arguments under keys from StringDecoder.decode, and setupViews
         * must read them with matching keys.
         */
        fun newInstance(hintContent: String, hintKey: String) =
            NotificationPermissionHintDialog().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode("", ""), hintContent)
                    putString(StringDecoder.decode("", ""), hintKey)
                }
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNotificaitionPermissionHintBinding {
        return DialogNotificaitionPermissionHintBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float = 0.0f

    override fun getVerticalOffset(): Int = 49

    override fun getWindowWidth(): Int {
        // The width is the screen width minus 70sp in pixels, truncated to Int. For example, a
        // 1080 px screen where 70sp is 210 px gives 870.
        return (ScreenUtils.getScreenWidth(requireContext()) - 70f.spToPx(requireContext())).toInt()
    }

    override fun getWindowHeight() =
        resources.getDimension(R.dimen.notification_hint_dialog_height).toInt()

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        // The key is read first so the content block can test it. Without a key the content is
        // shown unbolded, and without content nothing is set.
        val hintKey = arguments?.getString(StringDecoder.decode("", ""))
        arguments?.getString(StringDecoder.decode("", ""))?.let {
            binding.contentText.text =
                SpannableString(it).apply {
                    // Bold six characters starting where the key appears in the content
                    if (hintKey != null) {
                        // The span runs from the key's first index to that index plus 6, whatever
                        // the key's length. For example, content "Turn on alerts now" with key
                        // "alerts" bolds indices 8 to 14.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            it.indexOf(hintKey),
                            it.indexOf(hintKey) + 6,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        }
    }

}
