package app.wallet.withdraw

/**
 * Reports FAILED for the item to the callback, and does nothing when the callback is null.
 */
suspend fun WithdrawFailureSuspend(withdrawCallback: WithdrawItemCallback?, walletItemData: WithdrawItem) {
        withdrawCallback?.onWithdrawItem(WithdrawErrorCode.FAILED, walletItemData)
    }
