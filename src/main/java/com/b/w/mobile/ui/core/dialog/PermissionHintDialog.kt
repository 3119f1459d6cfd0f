/*
 * Shows a dialog with a title and a content hint, using a dim amount of zero, a vertical offset of
 * 49 and a width of the screen less 70sp. newInstance puts both strings in the arguments Bundle,
 * and setupViews copies each one into its text view after the binding exists. Unlike the
 * notification hint dialog, it sets no height and bolds nothing.
 */
package com.b.w.mobile.ui.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogPermissionHintBinding
import screen.ScreenUtils
import app.util.StringDecoder
import app.common.spToPx

class PermissionHintDialog : BaseDialog<DialogPermissionHintBinding>() {

    companion object {
        fun newInstance(hintTitle: String, hintContent: String) = PermissionHintDialog().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), hintTitle)
                putString(StringDecoder.decode("", ""), hintContent)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPermissionHintBinding {
        return DialogPermissionHintBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float = 0.0f

    override fun getVerticalOffset(): Int = 49

    override fun getWindowWidth(): Int {
        // The width is the screen width in pixels minus 70sp converted to pixels, truncated to
        // Int. For example, a 1080 px screen where 70sp is 210 px gives 870.
        return (ScreenUtils.getScreenWidth(requireContext()) - 70f.spToPx(requireContext())).toInt()
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        // Each value is applied on its own, so a missing title or content leaves that view's
        // layout text in place.
        arguments?.getString(StringDecoder.decode("", ""))?.let {
            binding.titleText.text = it
        }
        arguments?.getString(StringDecoder.decode("", ""))?.let {
            binding.contentText.text = it
        }
    }

}
