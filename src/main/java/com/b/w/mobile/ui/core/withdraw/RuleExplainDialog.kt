/*
 * Shows a rule explanation dialog from DialogRuleExplainBinding, with BaseDialog calling the
 * inflateBinding and setupViews hooks; outside touches do not cancel it, and the close button
 * dismisses it.
 */
package com.b.w.mobile.ui.core.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogRuleExplainBinding

class RuleExplainDialog : BaseDialog<DialogRuleExplainBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRuleExplainBinding {
        return DialogRuleExplainBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Without this, a tap outside the dialog could cancel it instead of the user going through
        // the close button below.
        setTouchOutsideCancelable(false)
        binding.closeButton.setOnClickListener { dismiss() }
    }

}
