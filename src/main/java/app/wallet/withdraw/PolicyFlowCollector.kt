/*
 * Collects common responses, decodes each payment-policy payload, and publishes its coin count and
 * filtered item list into WalletWithdrawManager before notifying the callback.
 */
package app.wallet.withdraw

import app.logging.Logger.AdLogger
import androidx.core.app.proto.GetPaymentPolicy
import androidx.core.app.proto.Response
import api.signedrequest.ApiRequestSigner
import kotlinx.coroutines.flow.FlowCollector
import app.util.StringDecoder

class PolicyFlowCollector<T>(val callback: PolicyCallback?) : FlowCollector<Response.CommonResponse> {
    override suspend fun emit(value: Response.CommonResponse) {
        val resp = GetPaymentPolicy.GetPaymentPolicyResp.parseFrom(value.data.value.toByteArray())
        val content: CharSequence? = resp.content
        // Empty or null content skips decryption and leaves manager state untouched.
        if (!content.isNullOrEmpty()) {
            val decoded = ApiRequestSigner.decryptParam(resp.content)
            AdLogger.log(StringDecoder.decode("", "") + decoded)
            val coinInfo = parseGroup(decoded)
            // A missing result or coin count publishes zero rather than null.
            WalletWithdrawManager.coinFlow.value = coinInfo?.coin ?: 0
            // Keep only items with a positive amount, in sorted order.
            WalletWithdrawManager.configList = coinInfo?.list
                ?.filterNotNull()
                ?.filter { it.coin > 0 }
                ?.sortedBy { it.coin }
            // The callback fires only after both manager fields are updated.
            callback?.onSuccess()
        } else {
            callback?.onFailed()
        }
    }
}
