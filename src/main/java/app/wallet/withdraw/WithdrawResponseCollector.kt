/*
 * Collects withdraw responses and turns each one into a callback result and local cleanup. Codes
 * 200 and 600076 count as success: they increment WalletWithdrawManager's shared counter, store it
 * in preferences and report SUCCESS. Any other code reports FAILED. In both cases the item is then
 * deleted on an IO coroutine. The exception is one task stage, where only a novice item with cash
 * 30 is deleted.
 */
package app.wallet.withdraw

import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes.lifecycleScopeOf
import app.util.StringDecoder
import com.b.w.mobile.ui.core.getTaskStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import storage.PreferenceStore

class WithdrawResponseCollector(
    //结果回调
    private val withdrawCallback: WithdrawItemCallback?,
    //挂载的数据
    private val walletItemData: WithdrawItem
) : FlowCollector<Response.CommonResponse> {

    override suspend fun emit(value: Response.CommonResponse) {
        when (value.code) {
            200,600076 -> {
                val i = WalletWithdrawManager.counterFlow.value + 1
                WalletWithdrawManager.counterFlow.value = i
                // The new count is stored so it persists; for example, a counter of 4 becomes 5
                // and 5 is written.
                PreferenceStore.shared().putInt(StringDecoder.element("", ""), WalletWithdrawManager.counterFlow.value)
                withdrawCallback?.onWithdrawItem(WithdrawErrorCode.SUCCESS, walletItemData)

                if (getTaskStage() == StringDecoder.element("", "")) {
                    // In that stage every other item is kept. A novice item with cash 30 goes on
                    // to deletion, while a novice item with cash 50 returns early.
                    if (!(walletItemData.novice && walletItemData.cash == 30)) {
                        return
                    }
                }
                //删除提现
                val owner = ProcessLifecycleOwner.get()
                lifecycleScopeOf("", "", owner, owner)
                    .launch(Dispatchers.IO) {
                        DeleteWalletItemSuspend(walletItemData)
                    }
            }
            else -> {
                withdrawCallback?.onWithdrawItem(WithdrawErrorCode.FAILED, walletItemData)

                if (getTaskStage() == StringDecoder.element("", "")) {
                    if (!(walletItemData.novice && walletItemData.cash == 30)) {
                        return
                    }
                }
                //删除提现
                val owner = ProcessLifecycleOwner.get()
                lifecycleScopeOf("", "", owner, owner)
                    .launch(Dispatchers.IO) {
                        // This failure path deletes through deleteWalletItem, which performs the
                        // same DAO delete as the success path.
                        deleteWalletItem(walletItemData)
                    }
            }
        }
    }

}
