package com.b.w.mob.ui.home.normal

import kotlinx.coroutines.CoroutineScope
import app.wallet.withdraw.WalletWithdrawManager

/**
 * Coroutine body that collects [WalletWithdrawManager.policyFlow]; the collection never completes.
 */
class FlowCollectLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WalletWithdrawManager.policyFlow.collect { }
    }
}
