/*
 * A loading dialog that back presses and outside taps cannot cancel, with show and dismiss helpers
 * guarded by isAdded.
 */
package com.b.w.mobile.ui.core.dialog

import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.LayoutLoadingSmpBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

class LoadingSmpDialog : BaseDialog<LayoutLoadingSmpBinding>() {

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(false)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutLoadingSmpBinding {
        return LayoutLoadingSmpBinding.inflate(inflater, container, false)
    }

    fun dismissIfAdded() {
        // Skips dialogs that are not added; state-loss dismissal still closes after the host has
        // saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }

    fun showSafely(fm: FragmentManager) {
        // Does nothing when already added, so repeated calls never add the fragment twice.
        if (!isAdded) show(fm, StringDecoder.decode("", ""))
    }
}
