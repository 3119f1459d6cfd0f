/*
 * Shows a loaded ad in the dialog's ad container, with an AdEventCallback that carries the task
 * completion.
 */
package com.b.w.mobile.ui.core.dialog

import app.ads.AdItem
import app.task.model.TaskCompletion

internal suspend fun CommonProgressRPBDialog.showAd(adFlyweight: AdItem, taskCompletedMessage: TaskCompletion) {
    // If the dialog has no activity attached, activity is null and no ad is shown.
    activity?.let { activity ->
        binding.adContainer.apply {
            adFlyweight.show(
                activity,
                this,
                AdEventCallback(
                    this@showAd,
                    taskCompletedMessage
                )
            )
        }

    }
}
