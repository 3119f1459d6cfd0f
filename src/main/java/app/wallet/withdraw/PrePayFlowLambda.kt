/*
 * Posts a signed pre-pay request for one withdraw item and builds a flow of common responses from
 * the result. It collects that flow with a collector bound to the same callback and item.
 */
package app.wallet.withdraw

import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import api.signedrequest.ApiRequestSigner
import app.address.RequestFactory
import app.address.TypeResolver
import app.util.StringLookup.StringDecoder
import kotlinx.coroutines.flow.catch

class PrePayFlowLambda(
    private val body: PrePay.PrePayReq,
    private val withdrawCallback: WithdrawItemCallback?,
    private val walletItemData: WithdrawItem
) {
    suspend operator fun invoke() {
        ApiRequestSigner.postRequest(StringDecoder.decode("", ""), body).let {
            val responseTypeData = TypeResolver.resolve(Response.CommonResponse::class.java)
            RequestFactory.buildRequest("", "", responseTypeData, it, responseTypeData)
        }.catch { error ->
            WithdrawFailureSuspend(withdrawCallback, walletItemData)
        }.collect(WithdrawResponseCollector(withdrawCallback, walletItemData))
    }
}
