/*
 * Callback told whether a payment policy response carried content or not.
 */
package app.wallet.withdraw

interface PolicyCallback {
    fun onSuccess()
    fun onFailed()
}
