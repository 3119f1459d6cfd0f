/*
 * Callback through which a withdraw step reports an error code and message.
 */
package app.wallet.withdraw

interface ErrorCallback {
    fun onError(withdrawErrorCode: WithdrawErrorCode, msg: String)
}
