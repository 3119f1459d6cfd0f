/*
 * Collects a Boolean flow for the wallet fragment, and for each true value sets the host
 * activity's status bar to a colour parsed from a looked-up string.
 */
package com.b.w.mobile.ui.core.wallet

import android.graphics.Color
import statusbar.StatusBarHelper
import app.util.StringLookup
import kotlinx.coroutines.flow.FlowCollector

class StatusBarColorCollector(private val fragment: DWalletFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values leave the status bar unchanged.
        if (!value) return
        StatusBarHelper.setStatusBarColor(
            fragment.requireActivity(),
            Color.parseColor(StringLookup.decode("", ""))
        )
    }
}
