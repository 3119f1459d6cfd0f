/*
 * Handles one pre-pay-all response. Accepted codes update the shared withdraw counter and amount
 * state, while other codes pass the server message to the callback as a failure.
 */
package app.wallet.withdraw

import androidx.core.app.proto.Response
import app.logging.Logger.AdLogger
import app.login.UserManager
import storage.PreferenceStore
import app.util.StringLookup.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class PrePayResponseCollector(
    private val errorCallback: ErrorCallback?
) : FlowCollector<Response.CommonResponse> {
    override suspend fun emit(value: Response.CommonResponse) {
        // Codes 200 and 600076 both count as success; for example, code 500 reports FAILED with
        // value.msg.
        if ((value.code != 200) && (value.code != 600076)) {
            errorCallback?.onError(WithdrawErrorCode.FAILED, value.msg)
        } else {
            // The counter is incremented before it is stored, so the preference holds the new
            // count.
            WalletWithdrawManager.counterFlow.value++
            PreferenceStore.getInstance()
                .putInt(
                    StringDecoder.decode("", ""),
                    WalletWithdrawManager.counterFlow.value
                )
            UserManager.clearTotalCount()
            // Logging runs before the reset below, so it records the pending amount rather than 0.
            AdLogger.log(
                StringDecoder.decode("", "") + WalletWithdrawManager.amountFlow.value
            )
            WalletWithdrawManager.amountFlow.value = 0
            errorCallback?.onError(
                WithdrawErrorCode.SUCCESS,
                StringDecoder.decode("", "")
            )
        }
    }
}
