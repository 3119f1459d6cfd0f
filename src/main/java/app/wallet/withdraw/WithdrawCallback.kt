/*
 * Declares the callback that reports a withdraw error with its wallet item.
 */
package app.wallet.withdraw

/**
 *  wallet item callback
 */
interface WithdrawCallback {
  fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItem)
}
