/*
 * A dialog that either sends the user to this app's system settings page or simply closes.
 */
package com.b.w.mobile.ui.core.dialog

import app.common.AppUtils
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogGoSettingsBinding

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * 引导用户前往应用设置页的对话框
 */
class GoSettingsDialog : BaseDialog<DialogGoSettingsBinding>() {

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.settingsButton.setOnClickListener {
            // 打开应用设置页
            AppUtils.openAppSettings(requireContext())
            dismiss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGoSettingsBinding {
        // Passing false leaves attaching the inflated view to the dialog machinery instead of the
        // container.
        return DialogGoSettingsBinding.inflate(inflater, container, false)
    }

}
