package app.wallet.withdraw

import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes.lifecycleScopeOf
import app.firsttask.TaskReward
import app.util.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LifecycleEventHandler : (TaskReward) -> Unit {
    override fun invoke(event: TaskReward) {
        when {
            event.taskPosition == StringDecoder.element("", "") -> {
                val owner = ProcessLifecycleOwner.get()
                lifecycleScopeOf("", "", owner, owner)
                    .launch(Dispatchers.IO) {
                        insertTask()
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
