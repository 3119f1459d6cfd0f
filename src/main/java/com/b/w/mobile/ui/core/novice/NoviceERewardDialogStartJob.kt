package com.b.w.mobile.ui.core.novice

import app.task.TaskController
import app.task.TaskManager
import app.api.response.UsageTracker
import app.wallet.withdraw.WalletWithdrawManager

class NoviceERewardDialogStartJob() {

    suspend operator fun invoke() {
        TaskController.updateTaskByTimes(
            channel = TaskManager,
            targetTask = null
        )
        WalletWithdrawManager.addOnlineTime(UsageTracker.elapsedMillis())
    }
}
