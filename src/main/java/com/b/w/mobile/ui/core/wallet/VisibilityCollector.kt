/*
 * Collects a Boolean flow for the wallet activity. Each true emission sets the status bar color,
 * and false emissions are ignored.
 */
package com.b.w.mobile.ui.core.wallet

import statusbar.StatusBarHelper
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityCollector(private val activity: CWalletActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleFlag(value)
    }

    private fun handleFlag(flag: Boolean) {
        if (flag) {
            StatusBarHelper.setStatusBarColor(activity, -1)
        }
    }
}
