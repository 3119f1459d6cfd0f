/*
 * Reports a true result to TaskManager, then saves UsageTracker's current elapsed time as
 * WalletWithdrawManager's last timestamp.
 */
package com.b.w.mobile.ui.core.novice

import app.task.TaskManager
import app.api.response.UsageTracker
import app.wallet.withdraw.WalletWithdrawManager

class NoviceERewardDialogStartJob() {

    suspend operator fun invoke() {
        TaskManager.onResult(true)
        WalletWithdrawManager.setLastTimestamp(UsageTracker.elapsedMillis())
    }
}
