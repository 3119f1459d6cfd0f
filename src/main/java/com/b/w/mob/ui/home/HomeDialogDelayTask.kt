/*
 * Shows a withdraw progress dialog through the home fragment's child fragment manager and waits
 * 200 ms. If the current task stage then equals one of three resolved strings, it requests ad slot
 * 1020 tied to the fragment's lifecycle scope.
 */
package com.b.w.mob.ui.home

import ad.loader.AdManager
import ads.view.ShowDialogHelper
import androidx.lifecycle.lifecycleScope
import util.StringResolver
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.getTaskStage
import kotlinx.coroutines.delay

class HomeDialogDelayTask(private val fragment: BaseHomeFragment<*>) {

    suspend operator fun invoke() {
        val dialog = getWithdrawAdProgressDialog().apply {
            // The dismiss callback is built around the dialog itself, so dismissal handling has
            // that dialog instance.
            setDismissCallback(RpDialogActivityCallback(this))
        }
        val activityFm = fragment.childFragmentManager

        ShowDialogHelper.showDialog(
            "",
            "",
            activityFm,
            "",
            "",
            dialog,
            activityFm
        )

        // A 200 ms pause separates showing the dialog from the stage check; getTaskStage is read
        // again for each comparison.
        delay(200)
        // Load ad 1020 only while the task is in one of these stages
        if (getTaskStage() == StringResolver.resolve("", "") ||
            getTaskStage() == StringResolver.resolve("", "") ||
            getTaskStage() == StringResolver.resolve("", "")
        ) {
            // Fall-out handling goes to AdShowCallbackC, which is built with the same fragment.
            AdManager.instance.showAd(
                slotId = 1020,
                adFallOutCallback = AdShowCallbackC(fragment),
                coroutineScope = fragment.lifecycleScope
            )
        }
    }
}
