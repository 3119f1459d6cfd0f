/*
 * Immutable value holder carrying a single integer coin count.
 */
package app.wallet.withdraw

data class CoinCount(
   val coinNum:Int
)
