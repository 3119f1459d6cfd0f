package app.wallet.withdraw

/**
 * returns an error code together with the withdraw item.
 */

interface WithdrawItemCallback {
  fun onWithdrawItem(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem)

}
