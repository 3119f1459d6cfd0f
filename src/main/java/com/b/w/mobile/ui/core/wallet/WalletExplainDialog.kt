/*
 * Shows a dialog from DialogWithdrawExplainBinding whose only wired action is the close button.
 * That button calls dismissAllowingStateLoss, which does not throw if the host state was already
 * saved.
 */
package com.b.w.mobile.ui.core.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogWithdrawExplainBinding

class WalletExplainDialog : BaseDialog<DialogWithdrawExplainBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun setupViews() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            DialogWithdrawExplainBinding {
        return DialogWithdrawExplainBinding.inflate(inflater, container, false)
    }
}
