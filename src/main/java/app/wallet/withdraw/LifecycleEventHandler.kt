/*
 * Handles a FirstTaskReward event according to its task position. One matching position launches
 * an IO coroutine that inserts the task job through WalletWithdrawManager. Another matching
 * position launches a wallet refresh. Any other position does nothing.
 */
package app.wallet.withdraw

import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes.lifecycleScopeOf
import app.firsttask.FirstTaskReward
import app.util.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LifecycleEventHandler : (FirstTaskReward) -> Unit {
    override fun invoke(event: FirstTaskReward) {
        when {
            // The when checks run top to bottom, so only the first matching position starts work.
            event.taskPosition == StringDecoder.element("", "") -> {
                val owner = ProcessLifecycleOwner.get()
                // The scope comes from the process-wide lifecycle owner, which is passed twice, so
                // the launch is not bound to any single screen.
                lifecycleScopeOf("", "", owner, owner)
                    .launch(Dispatchers.IO) {
                        WalletWithdrawManager.insertTaskJob(true)
                    }
            }
            event.taskPosition == StringDecoder.element("", "") -> {
                val owner = ProcessLifecycleOwner.get()
                lifecycleScopeOf("", "", owner, owner)
                    .launch(Dispatchers.IO) {
                        walletRefresh()
                    }
            }
            else -> {}
        }
    }
}
