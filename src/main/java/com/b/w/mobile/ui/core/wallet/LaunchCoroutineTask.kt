/*
 * Refreshes the wallet screen's withdrawal progress and action button after a short pause. It
 * reads the completed withdrawal count, shows it against a goal of five, and then enables or
 * disables the button and its animator depending on whether the task manager's zero time matches
 * one day past the current hour start.
 */
package com.b.w.mobile.ui.core.wallet

import app.api.response.UsageTracker
import app.common.startOfHour
import app.task.TaskManager
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay

internal suspend fun WalletFragment.launchCoroutineTask() {
    delay(100)
    val max = WalletWithdrawManager.getCompletedCount()
    // This is an integer percentage of a goal of five. For example, 3 completed gives 3*100/5 =
    // 60, and counts above five give values over 100.
    getBinding().progressBar.progress = max * 100 / 5
    getBinding().titleText.text = getString(R.string.Aggggg605A3, max, 5)
    getBinding().labelText.text = getString(R.string.Ce4Ceee532e, 5)
    // This is an exact equality with the start of the current hour plus 24 hours. Any other zero
    // time, earlier or later, takes the enabled branch and restarts the animator.
    if (TaskManager.getZeroTime() == startOfHour(UsageTracker.getElapsedMillis()) + 24 * 60 * 60 * 1000) {
        getBinding().actionButton.setImageResource(R.drawable.Evvv4vv599E)
        getBinding().actionButton.isEnabled = false
        animator.end()
    } else {
        getBinding().actionButton.setImageResource(R.drawable.Eww0wEw411w)
        getBinding().actionButton.isEnabled = true
        animator.start()
    }
}
