/*
 * Callback contract for receiving a wallet item, which may be null.
 */
package app.wallet.withdraw

interface WalletListener {
    fun onWalletItem(walletItemData: WalletItem?)
}
