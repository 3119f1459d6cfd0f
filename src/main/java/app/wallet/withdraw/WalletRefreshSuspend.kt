/*
 * Refreshes wallet data by fetching the payment policy from WalletWithdrawManager.
 */
package app.wallet.withdraw

suspend fun walletRefresh() {
        WalletWithdrawManager.fetchPaymentPolicy()
    }
