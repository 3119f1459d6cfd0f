/*
 * Shows a fixed-size dialog listing withdrawal levels. setupViews reads a cached string from the
 * preference store, parses it into page entries and hands them to a lazily created adapter on the
 * recycler view. The close button dismisses the dialog.
 */
package com.b.w.mobile.ui.core.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import storage.PreferenceStore
import app.util.StringDecoder
import app.wallet.withdraw.PageParser
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogAllWithdrawLevelRatioBinding
import com.b.w.mobile.ui.core.wallet.WithDrawLevelListAdapter

class AllWithDrawLevelRatioDialog : BaseDialog<DialogAllWithdrawLevelRatioBinding>() {

    /**
     * The adapter is built on first access, which happens in setupViews; requireActivity throws if
     * the dialog is not attached to an activity at that moment.
     */
    val adapter: WithDrawLevelListAdapter by lazy {
        WithDrawLevelListAdapter(requireActivity())
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAllWithdrawLevelRatioBinding {
        return DialogAllWithdrawLevelRatioBinding.inflate(inflater, container, false)
    }

    override fun getWindowHeight(): Int {
        // getDimension returns pixels as a float, and toInt truncates any fraction, so 312.7
        // becomes 312.
        return resources.getDimension(R.dimen.level_ratio_dialog_height).toInt()
    }

    override fun getWindowWidth(): Int {
        return resources.getDimension(R.dimen.dialog_width).toInt()
    }

    override fun setupViews() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        // Level rates are parsed from the value cached in the preference store
        val result = PageParser.parsePages(
            PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), ""))

        binding.recyclerView.adapter = adapter

        // The view cache size matches the entry count, so every row's view stays cached; for
        // example, 5 entries keep 5 views. This step is skipped when parsing returns null.
        result?.getPageEntries()?.size?.let {
            binding.recyclerView.setItemViewCacheSize(it)
        }

        // A null parse result leaves the adapter's items untouched.
        result?.let {
            adapter.setItems(it.getPageEntries())
        }
    }
}
