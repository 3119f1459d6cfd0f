/*
 * Opens the reward dialog in the activity's lifecycle scope only when the completed task's
 * position equals the decoded string.
 */
package com.b.w.mobile.ui.core.wallet

import app.util.StringDecoder
import app.task.model.TaskCompletion
import androidx.lifecycle.lifecycleScope

suspend fun NewWalletActivity.taskCompletedCoroutine(taskCompletedMessage: TaskCompletion) {
    if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
        ShowDialogCoroutine(taskCompletedMessage.taskReward, this)(lifecycleScope)
    }
}
