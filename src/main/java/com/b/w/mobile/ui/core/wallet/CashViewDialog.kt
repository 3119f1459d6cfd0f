package com.b.w.mobile.ui.core.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R

/** Shows the coins just gained ([highlight], e.g. "+100") over the wallet; a tap closes it. */
class CashViewDialog : BaseDialog<ViewBinding>() {
    var highlight: String = ""

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_cash_view, container, false)
        return ViewBinding { view }
    }

    override fun setupViews() {
        binding.root.findViewById<TextView>(R.id.highlightText).text = highlight
        binding.root.setOnClickListener { dismissAllowingStateLoss() }
    }
}
