/*
 * Suspending delete of one withdraw item; the success path of WithdrawResponseCollector calls it.
 */
package app.wallet.withdraw

import com.b.w.mobile.ui.core.wallet.WithdrawItemDB

suspend fun DeleteWalletItemSuspend(walletItemData: WithdrawItem) {
        WithdrawItemDB.itemDao.delete(walletItemData)
    }
