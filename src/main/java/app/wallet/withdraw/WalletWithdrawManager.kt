package app.wallet.withdraw

import storage.PreferenceStore
import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes
import app.task.model.TaskCompletion
import app.task.model.TaskReward
import app.util.StringDecoder
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.wallet.WithdrawItemDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object WalletWithdrawManager {

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    private val cachePolicy = MutableStateFlow<String?>(null)
    val policyState = cachePolicy.asStateFlow()
    private val policyUpdates = MutableSharedFlow<String?>()
    private val policyFlow: SharedFlow<String?> = policyUpdates.asSharedFlow()

    suspend fun updatePolicy(policy: String?) {
        policyUpdates.emit(policy)
    }

    init {
        scope.launch {
            policyFlow.collect {
                cachePolicy.value = it
            }
        }
    }

    // Stores the next step only when the completion carries a non-empty message.
    val onTaskCompleted: (TaskCompletion) -> Unit = { completion ->
        if (completion.message.isNotEmpty()) {
            val step = getRemainingNoviceItems() + 1
            PreferenceStore.get().putInt(StringDecoder.decode("", ""), step)
        }
    }

    val onTaskRewarded: (TaskReward) -> Unit = {
        val step = getRemainingNoviceItems() + 2
        PreferenceStore.get().putInt(StringDecoder.decode("", ""), step)
    }

    private var walletWithdrawItemEntity: WalletWithdrawItemEntity? = null
    fun setWalletItem(item: WalletWithdrawItemEntity?) {
        this.walletWithdrawItemEntity = item
    }

    fun getWalletItem() = walletWithdrawItemEntity

    fun getWithdrawItems() = flow {
        emit(WithdrawItemDB.getInstance().getItemDao().getItems(0))
    }

    fun getRemainingNoviceItems() = WithdrawItemDB.getInstance().getItemDao().getIsNeedShowNoviceWithdrawItems().count()

    fun wholeFinish() = WithdrawItemDB.getInstance().getItemDao().getItems(0).count()

    fun getNoviceWithdrawItems() = flow {
        emit(WithdrawItemDB.getInstance().getItemDao().getItems(1))
        saveFinishedCount()
    }

    // 未完成的任务数量
    fun getUnFinishedItemCount() = WithdrawItemDB.getInstance().getItemDao().getUnfinishedItemCount()

    private fun getExtraItems() = mutableListOf<WithdrawItem>(

        WithdrawItem(id = 0, 99, 99, walletWithdrawItemEntity?.additional?.flag,
            needViewCount = walletWithdrawItemEntity?.additional?.needViewCount ?: 5),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 0, 2),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag , 0, 5),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 0, 10),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 0, 30),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 1, 50),
        WithdrawItem(id = 0, 2, 2, walletWithdrawItemEntity?.additional?.flag, 0, 70),
        WithdrawItem(id = 0, 2, 2, walletWithdrawItemEntity?.additional?.flag, 0, 80),
        WithdrawItem(id = 0, 2, 2, walletWithdrawItemEntity?.additional?.flag, 0, 100),
        WithdrawItem(id = 0, 3, 3, walletWithdrawItemEntity?.additional?.flag, 1, 150),
        WithdrawItem(id = 0, 5, 5, walletWithdrawItemEntity?.additional?.flag, 0, 200),
        WithdrawItem(id = 0, 5, 5, walletWithdrawItemEntity?.additional?.flag, 0, 500),
        WithdrawItem(id = 0, 10, 10, walletWithdrawItemEntity?.additional?.flag,0 ,300),
        WithdrawItem(id = 0, 15, 15, walletWithdrawItemEntity?.additional?.flag, 0, 500),
        WithdrawItem(id = 0, 20, 20, walletWithdrawItemEntity?.additional?.flag, 1, 1000),
        WithdrawItem(id = 0, 40, 40, walletWithdrawItemEntity?.additional?.flag, 0, 2000),
        WithdrawItem(
            id = 0,
            50,
            50,
            walletWithdrawItemEntity?.additional?.flag,
            1,
            walletWithdrawItemEntity?.additional?.needInviteCount ?: 2500
        ),
    )

    private fun saveFinishedCount() {
        scope.launch(Dispatchers.IO) {
            val unfinishedCount = WithdrawItemDB.getInstance().getItemDao().getIsNeedShowNoviceWithdrawItems().count() - 1
            val resultCount = WithdrawItemDB.getInstance().getItemDao().getItems(1).count()
            PreferenceStore.get().putInt(StringDecoder.decode("", ""), unfinishedCount)
            PreferenceStore.get().putInt(StringDecoder.decode("", ""),resultCount)
        }
    }

    // Reports success unless the calling coroutine is no longer active.
    private suspend fun insertWithCallback(callback: TaskCallback) {
        if (currentCoroutineContext().isActive) {
            callback.onSuccess()
        } else {
            callback.onFailed()
        }
    }

    fun insertTaskJob(highlightFirst: Boolean) {
        if (highlightFirst) {
            scope.launch {
                insertWithCallback(object : TaskCallback {
                    override fun onSuccess() {
                        val owner = ProcessLifecycleOwner.get()
                        LifecycleScopes.scopeOf("", "", owner, owner).launch(Dispatchers.IO) {
                            val items = mutableListOf<WithdrawItem>(
                                WithdrawItem(
                                    0, 30, 30,
                                    walletWithdrawItemEntity?.additional?.flag,
                                    1,
                                    walletWithdrawItemEntity?.additional?.needViewCount ?: 5,
                                    true,
                                    false,
                                    false,
                                    false,
                                ),
                            )
                            // The extra items are only added at this task stage.
                            if (getTaskStage() == StringDecoder.decode("", "")) {
                                items.addAll(getExtraItems())
                            }
                            items.forEach {
                                WithdrawItemDB.getItemDao().insert(it)
                            }
                        }
                    }

                    override fun onFailed() {}
                })
            }
        } else {
            scope.launch {
                insertWithCallback(object : TaskCallback {
                    override fun onSuccess() {
                        val owner = ProcessLifecycleOwner.get()
                        LifecycleScopes.scopeOf("", "", owner, owner).launch(Dispatchers.IO) {
                            val items = mutableListOf<WithdrawItem>(
                                WithdrawItem(
                                    0, 30, 30,
                                    walletWithdrawItemEntity?.additional?.flag,
                                    1,
                                    walletWithdrawItemEntity?.additional?.needViewCount ?: 5,
                                    false,
                                    false,
                                    false,
                                    true,
                                ),
                            )
                            // The extra items are only added at this task stage.
                            if (getTaskStage() == StringDecoder.decode("", "")) {
                                items.addAll(getExtraItems())
                            }
                            items.forEach {
                                WithdrawItemDB.getItemDao().insert(it)
                            }
                        }
                    }

                    override fun onFailed() {}
                })
            }
        }
    }
}
