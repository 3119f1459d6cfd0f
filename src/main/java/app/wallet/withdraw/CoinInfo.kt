/*
 * Coin count, wallet items and update time; every field may be null.
 */
package app.wallet.withdraw

data class CoinInfo(
        val coin: Int?,
        val list: List<WalletItem?>?,
        val updateTime: String?
    )
