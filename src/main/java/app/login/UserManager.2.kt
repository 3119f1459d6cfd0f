package app.login

import ad.loader.AdManager
import api.signedrequest.ApiRequestSigner
import app.address.RequestFactory
import app.address.TypeResolver
import app.analytics.EventTracker
import app.logging.Logger.AdLogger
import storage.PreferenceStore
import app.util.StringLookup
import androidx.core.app.proto.El
import androidx.core.app.proto.GetMarketingRisk
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * 用户信息管理类（单例）：处理用户信息获取、营销风控获取及广告评分获取逻辑
 */
object UserManager {
    /**
     * 发起获取营销风控请求
     */
    private suspend fun fetchMarketingRisk(body: GetMarketingRisk.GetMarketingReq) {
        val request = ApiRequestSigner.postRequest(
            StringLookup.decode("", ""),
            body
        )
        val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
        RequestFactory.build("", "", responseType, request, responseType)
            .catch(MarketingRiskErrorHandler())
            .collect { resp ->
                if (resp.code == 200) {
                    GetMarketingRisk.GetMarketingResp.parseFrom(resp.data.value.toByteArray())
                }
            }
    }

    private class MarketingRiskErrorHandler :
        suspend FlowCollector<Response.CommonResponse>.(Throwable) -> Unit {
        override suspend fun invoke(f: FlowCollector<Response.CommonResponse>, t: Throwable) {
        }
    }

    /**
     * 发起获取用户评分请求
     */
    private suspend fun fetchEcpmLevel(
        body: El.GetEcpmLevelReq,
        onResult: (level: Int) -> Unit
    ) {
        val request = ApiRequestSigner.postRequest(
            StringLookup.decode("", ""),
            body
        )
        val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
        RequestFactory.build("", "", responseType, request, responseType).catch { t ->
            AdLogger.instance.logError("${StringLookup.decode("", "")}$t")
        }.collect { resp ->
            if (resp.code == 200) {
                EventTracker.trackDownload(StringLookup.decode("", ""))
                val ecpmResp = El.GetEcpmLevelResp.parseFrom(resp.data.value.toByteArray())
                val preferenceManager = PreferenceStore.getInstance()
                preferenceManager.putInt(StringLookup.decode("", ""), ecpmResp.level)

                UserManager.ecpmLevelFlow.value = ecpmResp.level

                AdLogger.instance.logInfo("${StringLookup.decode("", "")}${ecpmResp.level}")
                AdManager.instance.releaseAds()
                onResult(ecpmResp.level)
            } else {
                AdLogger.instance.logWarning("${StringLookup.decode("", "")}${resp.msg}")
            }
        }
    }

    class UserInfoCollector(private val userInfoCallback: UserInfoCallback?) :
        FlowCollector<Response.CommonResponse> {

        // 事件监听
        override suspend fun emit(value: Response.CommonResponse) {
            if (value.code == 200) {
                AdLogger.instance.logInfo(StringLookup.decode("", ""))

                // 保存用户信息
                val store = PreferenceStore.getInstance()
                store.putBytes(StringLookup.decode("", ""), value.data.value.toByteArray())
                val manager = UserManager
                manager.userInfoFlow.value = GetUinfo.GetUserInfoResp.parseFrom(value.data.value.toByteArray())
                manager.let { userManager ->
                    userInfoCallback?.onSuccess(userManager.userInfoFlow.value!!)
                }

            } else {
                // 错误码非200时，触发错误回调
                AdLogger.instance.logInfo(StringLookup.decode("", ""))
                userInfoCallback?.onError()
            }
        }
    }

    class UserInfoErrorHandler(private val userInfoCallback: UserInfoCallback?) :
        suspend FlowCollector<Response.CommonResponse>.(Throwable) -> Unit {

        //错误事件回调
        override suspend fun invoke(f: FlowCollector<Response.CommonResponse>, t: Throwable) {
            userInfoCallback?.onError()
        }
    }

}
