/*
 * Callback contract for receiving a withdraw item, which is never null.
 */
package app.wallet.withdraw

interface WithdrawListener {
    fun onWithdrawItem(withdrawItemData: WithdrawItem)
}
