package com.b.w.mobile.ui.core.wallet

import app.task.model.TaskCompletion
import app.util.StringDecoder

internal class CWalletActivityTaskCompletedHandler(
    private val taskCompletedMessage: TaskCompletion,
    private val activity: CWalletActivity
) {
    fun run() {
        if (taskCompletedMessage.taskPosition == StringDecoder.decode(
                "",
                ""
            )
        ) {
            activity.notifyCoinNum(taskCompletedMessage.taskReward)
        }
    }
}
