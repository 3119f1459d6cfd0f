package app.alnolix

import androidx.core.app.proto.AdSetting
import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.RequestFactory
import app.address.LifecycleScopes
import app.address.TypeResolver
import app.logging.Logger
import app.util.StringLookup.StringDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object AlnoLixLoader {

    fun fetchStrategy(onSuccess: () -> Unit, onFailed: () -> Unit) {
        Logger.log(StringDecoder.decode("", ""))
        val request = AdSetting.GetAlnoLixRequest.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams()).build()

        val lifecycleOwner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", lifecycleOwner, lifecycleOwner).launch {
            val httpResponse = ApiRequestSigner.postRequest(StringDecoder.decode("", ""), request)
            val type = TypeResolver.resolve(Response.CommonResponse::class.java)
            RequestFactory.create("", "", type, httpResponse, type)
                .catch { e ->
                    Logger.log(StringDecoder.decode("", "") + e.message)
                    onFailed()
                }
                .collect(ResponseCollector(onSuccess, onFailed))
        }
    }
}
