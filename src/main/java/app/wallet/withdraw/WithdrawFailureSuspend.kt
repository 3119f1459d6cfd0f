package app.wallet.withdraw

suspend fun WithdrawFailureSuspend(withdrawCallback: WithdrawCallback?, walletItemData: WithdrawItem) {
        withdrawCallback?.onWithdrawItem(WithdrawErrorCode.FAILED, walletItemData)
    }
