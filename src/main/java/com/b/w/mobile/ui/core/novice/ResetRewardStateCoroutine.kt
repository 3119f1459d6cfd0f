package com.b.w.mobile.ui.core.novice

import app.api.response.UsageTracker
import app.task.TaskController
import app.wallet.withdraw.WalletWithdrawManager

suspend inline fun resetRewardState() {
    TaskController.resetDefaults(false).also {
        WalletWithdrawManager.recordElapsed(
            elapsed = UsageTracker.getElapsedMillis(),
        )
    }
}
