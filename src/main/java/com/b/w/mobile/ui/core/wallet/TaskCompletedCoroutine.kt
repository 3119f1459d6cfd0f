package com.b.w.mobile.ui.core.wallet

import app.util.StringDecoder
import app.task.model.TaskCompletion

suspend fun NewWalletActivity.taskCompletedCoroutine(taskCompletedMessage: TaskCompletion) {
    if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
        this.showTaskReward(taskCompletedMessage.taskReward)
    }
}
