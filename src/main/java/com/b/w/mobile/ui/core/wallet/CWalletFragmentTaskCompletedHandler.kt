package com.b.w.mobile.ui.core.wallet

import app.task.model.TaskCompletion
import app.util.StringDecoder

internal class CWalletFragmentTaskCompletedHandler(
    private val taskCompletedMessage: TaskCompletion,
    private val fragment: CWalletFragment
) {
    fun handle() {
        if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
            fragment.showCoinAnimation(taskCompletedMessage.taskReward)
        }
    }
}
