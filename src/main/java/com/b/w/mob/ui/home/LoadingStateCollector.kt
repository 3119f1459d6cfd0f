/*
 * Collects a Boolean loading flow; each true emission switches the host activity to a light status
 * bar, and false emissions change nothing.
 */
package com.b.w.mob.ui.home

import kotlinx.coroutines.flow.FlowCollector
import statusbar.StatusBarHelper

class LoadingStateCollector(
    private val fragment: BaseHomeFragment<*>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onLoadingChanged(value)
    }

    suspend fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            StatusBarHelper.setLightStatusBar(fragment.requireActivity(), true)
        }
    }
}
