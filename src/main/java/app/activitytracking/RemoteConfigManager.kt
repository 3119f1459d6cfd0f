/*
 * Fetches a remote configuration through a signed request, stores the decrypted payload in
 * preferences and keeps the parsed Config cached in memory. fetchConfig launches the request from
 * the process lifecycle owner and passes each response to ResponseCollector. On code 200, the
 * collector stores and parses the payload, removes shortcuts when the badge is off and posts an
 * AppKey event when there is an appId. getConfig reloads the cache from preferences on demand, and
 * getSettings and isEnabled read from it with fallbacks.
 */
package app.activitytracking

import androidx.core.app.proto.GetAppCfg
import androidx.core.app.proto.Response.CommonResponse
import androidx.lifecycle.ProcessLifecycleOwner
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.LifecycleScopes
import app.address.RequestFactory
import app.address.TypeResolver
import app.common.AppContext
import app.logging.Logger.AdLogger
import app.shortcut.ShortcutHelper
import storage.PreferenceStore
import app.util.StringDecoder
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object RemoteConfigManager {
    /**
     * Null until it is parsed from preferences or set by a successful response.
     */
    private var config: Config? = null

    private val configKey = StringDecoder.decode("", "")

    /**
     * Built once on first access and returned by getSettings when there is no config or it has no
     * rewardConfig.
     */
    val defaultSettings: RewardConfig by lazy {
        RewardConfig(
            noviceRewardShow = 666,
            noviceRewardGet = 666,
            noviceDoubleRewardShow = 1332,
            noviceDoubleRewardGet = 1332,
            rewardCeilingValue = 5000,
            hugeCashItems = listOf(5000, 10000),
            tokenRate = 100
        )
    }

    fun getConfig(): Config? {
        // Preferences are read only while the cache is null, so if parsing yields null the stored
        // string is read and parsed again on the next call.
        if (config == null
            && PreferenceStore.instance().contains(configKey)
        ) {
            val jsonStr = PreferenceStore.instance()
                .getString(configKey, null)
            config = JsonCodec.parseConfig(jsonStr)
        }
        return config
    }

    fun getSettings(): RewardConfig {
        val fallback = defaultSettings
        return getConfig()?.rewardConfig ?: fallback
    }

    fun isEnabled(): Boolean {
        // A missing config, badge or value counts as disabled, and only the exact value 1 enables.
        return getConfig()?.badge?.value == 1
    }

    private class ResponseCollector(
        private val onEnd: () -> Unit
    ) : FlowCollector<CommonResponse> {
        override suspend fun emit(value: CommonResponse) {
            handleResponse(value)
        }

        suspend fun handleResponse(value: CommonResponse) {
            // With any other code, storing and parsing are skipped but onEnd still runs.
            if (value.code == 200) {
                val getAppCfgResponse = GetAppCfg.GetAppCfgResponse.parseFrom(value.data.value)
                val param = ApiRequestSigner.decryptParam(getAppCfgResponse.content)
                val logMsg = StringDecoder.decode("", "") + param
                AdLogger.instance.log(logMsg)
                // An empty decrypted string leaves both the cached config and the stored value
                // unchanged.
                if (param.isNotEmpty()) {
                    PreferenceStore.instance().putString(
                        StringDecoder.decode("", ""),
                        param
                    )
                    config = JsonCodec.parseConfig(param)
                    val appCfg = getConfig()
                    // The elvis operator binds before ==, so a missing badge is treated as 0 and
                    // also removes all shortcuts.
                    if (appCfg?.badge?.value ?: 0 == 0) {
                        ShortcutHelper.getInstance()
                            .removeAllShortcuts(AppContext.requireContext())
                    }
                    val appId: String? = getConfig()?.appId
                    if (!appId.isNullOrEmpty()) {
                        // appId was checked as non-empty just above, but it is read again through
                        // getConfig here.
                        val event = AppKey(getConfig()?.appId!!)
                        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                            .postEvent(AppKey::class.java.name, event, 0L)
                    }
                }
            }
            // Runs once for each emitted response, whatever its code.
            onEnd()
        }
    }

    fun fetchConfig(onEnd: () -> Unit) {
        val getAppCfgRequest = GetAppCfg.GetAppCfgRequest.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .build()

        // ProcessLifecycleOwner is the application-wide owner, so the scope does not depend on any
        // single screen.
        val owner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf(
            keyA = "",
            keyB = "",
            owner = owner,
            scopeOwner = owner
        ).launch {
            val params = ApiRequestSigner.postRequest(
                StringDecoder.decode("", ""),
                getAppCfgRequest
            )
            val responseType = TypeResolver.resolve(CommonResponse::class.java)
            // The catch sits before collect, so a failure in the request flow calls onEnd from the
            // catch block instead of from the collector.
            RequestFactory.buildRequest(
                entityName = "",
                fieldName = "",
                entityType = responseType,
                params = params,
                responseType = responseType
            ).catch {
                // a failed request ends too
                onEnd()
            }.collect(ResponseCollector(onEnd))
        }
    }
}
