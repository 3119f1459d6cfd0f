/*
 * When an ad loads, it is shown in the dialog with the stored task completion. Load failures are
 * ignored.
 */
package com.b.w.mobile.ui.core.dialog

import ad.loader.AdLoadCallback
import androidx.lifecycle.lifecycleScope
import app.ads.AdItem
import app.task.model.TaskCompletion

class AdLoadListener(private val dialog: CommonProgressRPBDialog, private val taskCompletedMessage: TaskCompletion) :
    AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        // launchWhenResumed holds the block until the dialog is at least resumed, so the ad waits
        // while the dialog is paused.
        dialog.lifecycleScope.launchWhenResumed {
            dialog.showAd(adFlyweight, taskCompletedMessage)
        }
    }

    override fun onAdFailed() {

    }
}
