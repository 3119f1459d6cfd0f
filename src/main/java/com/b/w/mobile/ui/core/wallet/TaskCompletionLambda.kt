/*
 * Animates coins with the task's reward only when the completed task's position matches a decoded
 * constant; any other completion is ignored.
 */
package com.b.w.mobile.ui.core.wallet

import app.util.StringDecoder
import app.task.model.TaskCompletion

internal fun handleTaskCompletion(fragment: NewWalletFragment, taskCompletedMessage: TaskCompletion) {
    if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {

        fragment.animateCoins(taskCompletedMessage.taskReward)
    }
}
