/*
 * Suspend function that reacts to a task completion by showing the coin dialog with that task's
 * reward.
 */
package com.b.w.mobile.ui.core.wallet

import app.task.model.TaskCompletion
import app.util.StringDecoder
import kotlinx.coroutines.CoroutineScope

class TaskCompletedSuspendLambda(
    private val taskCompletedMessage: TaskCompletion,
    private val activity: DWalletActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only a task whose position equals the decoded value leads to a dialog; any other
        // completion is ignored.
        if (taskCompletedMessage.taskPosition == StringDecoder.decode("", "")) {
            activity.showCoinDialog(taskCompletedMessage.taskReward)
        }
    }
}
