/*
 * Reports a false result to TaskManager, then saves the current elapsed-millis value as the
 * withdraw manager's last timestamp.
 */
package com.b.w.mobile.ui.core.novice

import app.api.response.UsageTracker
import app.task.TaskManager
import app.wallet.withdraw.WalletWithdrawManager

suspend inline fun resetRewardState() {
    TaskManager.onResult(false).also {
        WalletWithdrawManager.setLastTimestamp(
            timestamp = UsageTracker.getElapsedMillis(),
        )
    }
}
