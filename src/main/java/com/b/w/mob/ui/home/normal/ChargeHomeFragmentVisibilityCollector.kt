/*
 * Collects a Boolean loading flow for ChargeHomeFragment. True shows the container and progress
 * view. False hides both and sets the progress view to the task view model's current progress
 * value.
 */
package com.b.w.mob.ui.home.normal

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ChargeHomeFragmentVisibilityCollector(
    private val fragment: ChargeHomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateLoadingState(value)
    }

    suspend fun updateLoadingState(loading: Boolean) {
        fragment.binding.container.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            fragment.binding.progressView.show()
        } else {
            fragment.binding.progressView.hide()
            val old值 = fragment.taskViewModel.progress.value
            fragment.binding.progressView.setProgress(old值)
        }
    }
}
