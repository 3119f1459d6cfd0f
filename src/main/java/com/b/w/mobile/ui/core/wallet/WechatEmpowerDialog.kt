/*
 * Shows a bottom-anchored dialog with a cancel button and an empower button, each of which logs a
 * tracking event and then forwards the click to an optional EmpowerListener. The listener can be
 * set at any time before a click; while it is null, clicks are only logged.
 */
package com.b.w.mobile.ui.core.wallet

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.databinding.DialogWechatEmpowerBinding
import util.StringResolver
import app.analytics.EventTracker

class WechatEmpowerDialog : BaseDialog<DialogWechatEmpowerBinding>() {

    val viewModel: BaseViewModel by viewModels()

    @JvmField
    var empowerListener: EmpowerListener? = null

    fun setOnEmpowerClickListener(onclickEmpowerListener: EmpowerListener) {
        empowerListener = onclickEmpowerListener
    }

    override fun getScreenName(): String = StringResolver.resolve("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWechatEmpowerBinding =
        DialogWechatEmpowerBinding.inflate(inflater, container, false)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun setupViews() {
        // Each click is reported with the screen name as prefix before the listener is notified
        binding.cancelButton.setOnClickListener {
            EventTracker.trackDownload(getScreenName() + StringResolver.resolve("", ""))
            empowerListener?.cancel()
        }

        binding.empowerButton.setOnClickListener {
            EventTracker.trackDownload(getScreenName() + StringResolver.resolve("", ""))
            empowerListener?.onEmpower()
        }
    }

    /**
     * The cancel button calls cancel and the empower button calls onEmpower, one call per click.
     */
    interface EmpowerListener {
        fun cancel()
        fun onEmpower()
    }
}
