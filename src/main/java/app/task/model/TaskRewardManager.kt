/*
 * Pays task rewards into WalletWithdrawManager.amountFlow and announces them on the
 * application-scoped FlowBusCore, taking amounts from the rule in TaskConfig.instance. report
 * bumps a stored counter and posts a TaskCompletion, while onResult clears rewardPending, pays,
 * stores false under rewardKeyA and posts a TaskReward. isFinished reads that flag and defaults to
 * true when nothing is stored.
 */
package app.task.model

import app.firsttask.AdRecord
import storage.PreferenceStore
import app.task.TaskController
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

/**
 * A [TaskController] that grants task rewards, adds them to the balance and posts them on the [FlowBusCore].
 */
class TaskRewardManager : TaskController {
    @JvmField
    val rewardKeyA = StringDecoder.decode("", "")
    @JvmField
    val rewardKeyB = StringDecoder.decode("", "")

    override fun report(
        taskPosition: String,
        serverTaskParams: AdRecord?
    ) {
        val store = PreferenceStore.getInstance()
        // The count defaults to 0 and is saved incremented before the reward is computed, so each
        // report advances it by one.
        val completedTasks = store.getInt(rewardKeyB, 0)

        store.setInt(rewardKeyB, completedTasks + 1)

        // The pre-increment count is passed, so the first report uses 0; with DefaultTaskRule that
        // gives 1780 to 1790.
        val reward = TaskConfig.instance.getRewardForCount(completedTasks)
        val balance = WalletWithdrawManager.amountFlow
        balance.value = balance.value + reward
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(TaskCompletion::class.java.name,
                                             TaskCompletion(taskPosition, reward),
                                             0)
    }

    override fun isFinished(): Boolean {
        val store = PreferenceStore.getInstance()
        return store.getBoolean(rewardKeyA, true)
    }

    override fun onResult(
        rewardFlag: Boolean,
        isCompeted: Boolean,
        serverTaskParams: AdRecord?
    ) {
        WalletWithdrawManager.rewardPending = false

        // A task that did not complete still clears the flag and posts a TaskReward, which then
        // carries 0.
        val reward = if (isCompeted) TaskConfig.instance.getCompletionReward(rewardFlag) else 0
        val balance = WalletWithdrawManager.amountFlow
        balance.value = balance.value + reward
        PreferenceStore.getInstance().setBoolean(
            rewardKeyA,
            false
        )
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(TaskReward::class.java.name,
                                             TaskReward(reward),
                                             0)
    }

    override fun getProgress(): Float = TaskConfig.instance.getProgressLimit()


    val rule: TaskRule
        get() = TaskConfig.instance
}
