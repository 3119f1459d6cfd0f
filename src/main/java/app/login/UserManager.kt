package app.login

import androidx.core.app.proto.Load
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import app.address.RequestFactory
import app.address.TypeResolver
import app.game.ContentStore
import app.logging.Logger.AdLogger
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import storage.PreferenceStore
import app.util.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

class UserManager {

    companion object {
        val ecpmReported = MutableStateFlow<Boolean?>(null)
        val instance:UserManager by lazy {
            UserManager()
        }
    }

    suspend fun recordLoginState(ecpm: Int) {
        LoadLoginStateRunner(ecpm).run()
    }

    class LoadLoginStateRunner(
        val ecpm: Int
    ) {

        object LoginStateCollector : FlowCollector<Response.CommonResponse>{
            override suspend fun emit(value: Response.CommonResponse) {
                if(value.code == 200) {
                    PreferenceStore.get().putBoolean(StringDecoder.decode("",""), true)
                    val loadResp = Load.LoadResp.parseFrom(value.data.value.toByteArray())
                    AdLogger.log(StringDecoder.decode("","") + loadResp)
                    ecpmReported.value = loadResp.logined==1
                } else {
                    AdLogger.log(StringDecoder.decode("",""))
                    PreferenceStore.get().putBoolean(StringDecoder.decode("",""), false)
                }
            }
        }

        suspend fun run() {
            val loadReq = Load.LoadReq.newBuilder()
                .setCommon(CommonParamsProvider.buildCommonParams())
                .setEcpm(ecpm)
                .build()
            ApiRequestSigner.postRequest(
                StringDecoder.decode("",""), loadReq
            ).run {
                val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
                RequestFactory.createGetRequest(
                    "", "",
                    responseType, this, responseType
                ).let {
                    it.catch { e->
                        PreferenceStore.get().putBoolean(StringDecoder.decode("",""), false)
                    }
                        .collect(LoginStateCollector)
                }
            }
        }
    }

    suspend fun login(
        loginCallback: LoginCallback?,
        body: UserLogin.UserLoginReq,
    ) {
        UserLoginRunner(body, loginCallback).run()
    }

    class UserLoginRunner(
        val body: UserLogin.UserLoginReq,
        private val loginCallback: LoginCallback?
    ) {

        suspend fun run() {
            ApiRequestSigner
                .postRequest(
                    StringDecoder.decode("",""),
                    body
                ).run {
                    val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
                    RequestFactory.createGetRequest(
                        "", "",
                        responseType, this, responseType
                    ).let {
                        it.catch { e->
                            loginCallback?.onLoginFailed()
                        }
                            .collect(UserLoginResponseCollector(loginCallback))
                    }
                }
        }

        class UserLoginResponseCollector(
            private val callback: LoginCallback?
        ) : FlowCollector<Response.CommonResponse> {
            override suspend fun emit(value: Response.CommonResponse) {
                if(value.code == 200) {
                    ContentStore.store(StringDecoder.decode("",""))
                    PreferenceStore.get().putBoolean(StringDecoder.decode("",""),true)
                    ecpmReported.value = true
                    callback?.onLoginSuccess()
                } else {
                    ContentStore.store(StringDecoder.decode("","") + value.code)
                    callback?.onLoginFailed()
                }
            }
        }
    }
}
