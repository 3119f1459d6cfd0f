package app.wallet.withdraw

import app.logging.Logger.AdLogger
import androidx.core.app.proto.GetPaymentPolicy
import androidx.core.app.proto.Response
import codec.ContentCodec
import kotlinx.coroutines.flow.FlowCollector
import app.util.StringDecoder

class PolicyFlowCollector<T>(val callback: PolicyCallback?) : FlowCollector<Response.CommonResponse> {
    override suspend fun emit(value: Response.CommonResponse) {
        val resp = GetPaymentPolicy.GetPaymentPolicyResp.parseFrom(value.data.value.toByteArray())
        val content: CharSequence? = resp.content
        if (!content.isNullOrEmpty()) {
            val decoded = ContentCodec.decode(resp.content)
            AdLogger.log(StringDecoder.decode("", "") + decoded)
            val coinInfo = CoinInfoParser.parse(decoded)
            WalletWithdrawManager.coinFlow.value = coinInfo?.coin ?: 0
            // Keep only items with a positive amount, in sorted order.
            WalletWithdrawManager.withdrawItems = coinInfo?.list
                ?.filter { (it?.amount ?: 0) > 0 }
                ?.sortedBy { it?.amount }
            callback?.onSuccess()
        } else {
            callback?.onFailed()
        }
    }
}
