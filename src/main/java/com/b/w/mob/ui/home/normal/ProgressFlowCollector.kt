/*
 * Copies each emitted value into the progress view, but skips the update while the view model
 * reports running.
 */
package com.b.w.mob.ui.home.normal

import kotlinx.coroutines.flow.FlowCollector

class ProgressFlowCollector(
    private val fragment: ChargeHomeFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (fragment.viewModel.isRunning.value) {
            return
        }
        fragment.binding.progressView.progress = value
    }
}
