package app.alnolix

import ad.config.SdkFacade
import androidx.core.app.proto.AdSetting
import androidx.core.app.proto.Response
import api.signedrequest.ApiRequestSigner
import app.logging.Logger
import app.util.StringLookup.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector(
    private val onSuccess: () -> Unit,
    private val onFailed: () -> Unit,
) : FlowCollector<Response.CommonResponse> {

    override suspend fun emit(response: Response.CommonResponse) {
        if (response.code == 200) {
            val result = AdSetting.GetAlnoLixResponse
                .parseFrom(response.data.value).strategy
            val decrypted = ApiRequestSigner.decryptParam(result)
            Logger.log(StringDecoder.decode("", "") + decrypted)
            SdkFacade.applyStrategy(decrypted)
            onSuccess()
        } else {
            Logger.log(StringDecoder.decode("", "") + response.code)
            onFailed()
        }
    }
}
