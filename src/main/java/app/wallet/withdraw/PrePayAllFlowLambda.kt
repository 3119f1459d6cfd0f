/*
 * Sends a signed POST of the pre-pay-all request and turns the result into a flow of common
 * responses. A response collector then reports the outcome through the optional callback.
 */
package app.wallet.withdraw

import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.Response
import api.signedrequest.ApiRequestSigner
import app.address.RequestFactory
import app.address.TypeResolver
import app.util.StringLookup.StringDecoder
import kotlinx.coroutines.flow.catch

class PrePayAllFlowLambda(
    private val body: PrePayAll.PrePayAllReq,
    private val withdrawCallback: ErrorCallback?
) {
    suspend operator fun invoke() {
        ApiRequestSigner.postRequest(StringDecoder.decode("", ""), body)
            .let {
                val responseTypeData = TypeResolver.resolve(Response.CommonResponse::class.java)
                RequestFactory.buildRequest("", "", responseTypeData, it, responseTypeData)
            }
            .catch { error ->
                withdrawCallback?.onError(
                    WithdrawErrorCode.FAILED,
                    StringDecoder.decode("", "")
                )
            }
            .collect(PrePayResponseCollector(withdrawCallback))
    }
}
