/*
 * Turns the status bar white on the fragment's activity each time the flow emits true; a false
 * value leaves the bar unchanged.
 */
package com.b.w.mobile.ui.core.wallet

import android.graphics.Color
import kotlinx.coroutines.flow.FlowCollector
import statusbar.StatusBarHelper

class FlagVisibilityCollector(private val fragment: NewWalletFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // 刷新UI
        if (value) {
            StatusBarHelper.setStatusBarColor(fragment.requireActivity(),
                Color.WHITE)
        }
    }
}
