/*
 * Calls the fragment's showRemain with the task reward, only when the completed task's position
 * equals a looked-up string.
 */
package com.b.w.mobile.ui.core.wallet

import app.task.model.TaskCompletion
import app.util.StringLookup

internal fun handleTaskCompletion(taskCompletedMessage: TaskCompletion, fragment: DWalletFragment) {
    if (taskCompletedMessage.taskPosition == StringLookup.decode("", "")) {
        fragment.showRemain(taskCompletedMessage.taskReward)
    }
}
