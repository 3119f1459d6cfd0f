/*
 * Keeps the signed-in user's state in a singleton whose three MutableStateFlows (report flag, ad
 * level, cached user info) are seeded from PreferenceStore when the object is first touched. Each
 * network call builds a protobuf request with CommonParamsProvider's common fields, signs it
 * through ApiRequestSigner.postRequest, turns it into a Flow of CommonResponse via RequestFactory,
 * and collects it with a collector that acts only on code 200. The init block collects
 * ecpmReported, so a successful login, or a load response with logined == 1, sets that flow true
 * and chains into fetchUserInfo. The daily and total counters live only in preferences and are
 * read back on every call.
 */
package app.login

import ad.loader.AdManager
import app.analytics.EventTracker
import app.common.startOfHour
import androidx.core.app.proto.El
import api.signedrequest.CommonParamsProvider
import androidx.core.app.proto.GetMarketingRisk
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.UserLogin
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger.AdLogger
import app.util.StringDecoder
import storage.PreferenceStore
import androidx.core.app.proto.Load
import androidx.core.app.proto.Response
import app.address.RequestFactory
import app.address.TypeResolver
import app.game.ContentStore
import api.signedrequest.ApiRequestSigner
import kotlinx.coroutines.flow.catch
import app.util.StringLookup

/**
 * 用户信息管理类（单例）：处理用户信息获取、营销风控获取及广告评分获取逻辑
 */
object UserManager {
    /**
     * Preference keys shared by the counter, report and level methods below; every method reads
     * and writes through these rather than keeping its own copies.
     */
    @JvmField val reportedKey = StringDecoder.decode("", "")
    @JvmField val reportedFlagKey = StringDecoder.decode("", "")
    @JvmField val ecpmCacheKey = StringDecoder.decode("", "")
    @JvmField val ecpmLevelKey = StringDecoder.decode("", "")
    @JvmField val ecpmValueKey = StringDecoder.decode("", "")
    @JvmField val lastDayKey = StringDecoder.decode("", "")
    @JvmField val dailyCountKey = StringDecoder.decode("", "")
    @JvmField val totalCountKey = StringDecoder.decode("", "")
    /**
     * Seeded from the stored boolean, false when absent; set by both response collectors further
     * down and watched by the init block.
     */
    val ecpmReported = MutableStateFlow(PreferenceStore.instance.getBoolean(StringDecoder.decode("", ""), false))
    val instance: UserManager get() = this
    /**
     * Starts at the stored level, 0 when none is stored; both processEcpm paths write the store
     * and this flow together.
     */
    val ecpmLevelFlow = MutableStateFlow(PreferenceStore.instance.getInt(StringDecoder.decode("", ""), 0))
    /**
     * Restored from the raw response bytes saved by UserInfoCollector; null when nothing is
     * stored, and malformed bytes make parseFrom throw during object initialization.
     */
    val userInfoFlow = MutableStateFlow<GetUinfo.GetUserInfoResp?>(
        PreferenceStore.instance.getBytes(StringDecoder.decode("", ""), null)?.let {
            GetUinfo.GetUserInfoResp.parseFrom(it)
        }
    )

    init {
        // A StateFlow never completes, so this collection lives for the whole process; it also
        // receives the stored value at start, so a persisted true triggers an immediate user-info
        // fetch.
        GlobalScope.launch { ecpmReported.collect(LoginStateCollector) }
    }

    val isEcpmReported: Boolean get() = ecpmReported.value
    val ecpmLevel: Int get() = ecpmLevelFlow.value
    val userInfo: GetUinfo.GetUserInfoResp? get() = userInfoFlow.value

    /**
     * Reacts only to distinct values, because StateFlow drops repeats; setting true when it is
     * already true fetches nothing.
     */
    private object LoginStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            AdLogger.instance.log(StringDecoder.decode("", "") + value)
            if (value) fetchUserInfo(GlobalScope)
        }
    }

    // Bumps the stored count once at least a whole day has passed since the last recorded day.
    fun updateDailyCount() {
        // Day gaps are whole days by integer division: records 36 hours apart give 129600000 /
        // 86400000 = 1 and bump the count, 23 hours apart give 0 and change nothing. lastDayKey
        // only moves when the count does, so the gap is measured from the last bump.
        val today = startOfHour(System.currentTimeMillis())
        val last = getLastDay()
        // A stored 0 means no day was ever recorded, so the count starts at 1 instead of
        // incrementing.
        if (last == 0L) {
            PreferenceStore.instance.putInt(dailyCountKey, 1)
            PreferenceStore.instance.putLong(lastDayKey, today)
        } else {
            val diff = (today - Date(last).time) / (24 * 60 * 60 * 1000)
            if (diff > 0) {
                PreferenceStore.instance.putInt(dailyCountKey, getDailyCount() + 1)
                PreferenceStore.instance.putLong(lastDayKey, today)
            }
        }
    }

    /**
     * Clears only persisted state; the in-memory ecpmReported flow keeps its current value.
     */
    fun resetEcpmReport() {
        PreferenceStore.instance.putBoolean(reportedFlagKey, false)
        PreferenceStore.instance.remove(ecpmCacheKey)
    }

    fun getLastDay(): Long = PreferenceStore.instance.getLong(lastDayKey, 0L)
    fun getTotalCount(): Int = PreferenceStore.instance.getInt(totalCountKey, 0)
    fun clearTotalCount() { PreferenceStore.instance.remove(totalCountKey) }
    fun getDailyCount(): Int = PreferenceStore.instance.getInt(dailyCountKey, 0)
    fun getEcpmValue(): Int = PreferenceStore.instance.getInt(ecpmValueKey, 0)
    fun clearEcpmCache() { PreferenceStore.instance.remove(ecpmCacheKey) }
    // 钱包页的签到进度与微信授权判断
    fun getLevel(): Int = getDailyCount()
    fun isWeChatAuthorized(): Boolean = isEcpmReported
    /**
     * Reads 0 when the key is absent, so the first call stores 1.
     */
    fun incrementTotalCount() {
        PreferenceStore.instance.putInt(totalCountKey, getTotalCount() + 1)
    }

    /**
     * The guard flag is written before the request launches, so later calls are no-ops even if
     * that request fails, and the stored value stays the first ecpm passed in.
     */
    fun reportEcpm(ecpm: Int) {
        if (!PreferenceStore.instance.getBoolean(reportedKey, false)) {
            PreferenceStore.instance.putBoolean(reportedKey, true)
            PreferenceStore.instance.putInt(ecpmValueKey, ecpm)
            GlobalScope.launch(Dispatchers.IO) { recordLoginState(ecpm) }
        }
    }

    /**
     * The request runs in the caller's scope; cancelling that scope cancels it, and then neither
     * callback fires.
     */
    fun login(scope: CoroutineScope, platform: Int, code: String, loginCallback: LoginCallback? = null) {
        val req = UserLogin.UserLoginReq.newBuilder().apply {
            common = CommonParamsProvider.buildCommonParams()
            this.platform = platform
            this.code = code
        }.build()
        scope.launch { login(loginCallback, req) }
    }

    fun fetchMarketingRisk() {
        // Sends nothing when no user info is cached.
        userInfoFlow.value?.openid?.let { openid ->
            val req = GetMarketingRisk.GetMarketingReq.newBuilder().apply {
                common = CommonParamsProvider.buildCommonParams()
                this.openid = openid
            }.build()
            GlobalScope.launch { fetchMarketingRisk(req) }
        }
    }

    /**
     * The local branch computes the level on the device; the other asks the server and only calls
     * onResult on a code-200 reply.
     */
    fun processEcpm(price: Int, local: Boolean = false, onResult: (Int) -> Unit) {
        AdLogger.instance.log(StringDecoder.decode("", "") + price)
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        if (local) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            // Price is scaled down by 10000 and bucketed into levels 1..4.
            val level = when {
                // Integer division: price 2,500,000 gives 250 and level 1, 5,000,000 gives 500 and
                // level 2, 10,000,000 gives 1000 and level 3, 15,000,000 or more gives level 4;
                // negative prices land in level 1.
                price / 10000 < 300 -> 1
                price / 10000 < 800 -> 2
                price / 10000 < 1500 -> 3
                else -> 4
            }
            // Store and flow are updated before releaseAds and onResult, so both already see the
            // new level.
            PreferenceStore.instance.putInt(ecpmLevelKey, level)
            ecpmLevelFlow.value = level
            AdLogger.instance.log(StringDecoder.decode("", "") + level)
            AdManager.instance.releaseAds()
            onResult(level)
        } else {
            val req = El.GetEcpmLevelReq.newBuilder().apply {
                common = CommonParamsProvider.buildCommonParams()
                // Without cached user info the request goes out with an empty openid.
                openid = userInfoFlow.value?.openid ?: ""
                this.pr = price
            }.build()
            GlobalScope.launch { fetchEcpmLevel(req, onResult) }
        }
    }

    fun fetchUserInfo(scope: CoroutineScope, userInfoCallback: UserInfoCallback? = null) {
        AdLogger.instance.log(StringDecoder.decode("", ""))
        val req = GetUinfo.GetUserInfoReq.newBuilder().apply {
            common = CommonParamsProvider.buildCommonParams()
            // The openid comes from the cached response, or is empty on first fetch.
            openid = userInfoFlow.value?.openid ?: ""
        }.build()
        scope.launch { UserInfoHolder().userInfoFlowLambda(req, userInfoCallback) }
    }

    suspend fun recordLoginState(ecpm: Int) {
        LoadLoginStateRunner(ecpm).run()
    }

    /**
     * Posts the ecpm and, on code 200, marks the reported flag only when the returned LoadResp has
     * logined == 1; a failed request or non-200 reply writes false to a stored flag instead.
     */
    class LoadLoginStateRunner(
        val ecpm: Int
    ) {

        object LoginStateCollector : FlowCollector<Response.CommonResponse>{
            override suspend fun emit(value: Response.CommonResponse) {
                if(value.code == 200) {
                    PreferenceStore.get().putBoolean(StringDecoder.decode("",""), true)
                    val loadResp = Load.LoadResp.parseFrom(value.data.value.toByteArray())
                    AdLogger.log(StringDecoder.decode("","") + loadResp)
                    // Flipping this to true makes the init collector fetch user info.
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
                    // catch only sees exceptions from the request flow; a parseFrom failure inside
                    // the collector propagates out of run to the IO coroutine started by
                    // reportEcpm.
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

    /**
     * On code 200 the stored flag and ecpmReported are set before onSuccess; any other code
     * records it through ContentStore and calls onFailure, as does a request error.
     */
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
                            loginCallback?.onFailure()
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
                    // This set launches fetchUserInfo in GlobalScope, so user info may still be
                    // loading when onSuccess runs.
                    ecpmReported.value = true
                    callback?.onSuccess()
                } else {
                    ContentStore.store(StringDecoder.decode("","") + value.code)
                    callback?.onFailure()
                }
            }
        }
    }

    /**
     * 发起获取营销风控请求
     */
    private suspend fun fetchMarketingRisk(body: GetMarketingRisk.GetMarketingReq) {
        // Follows the same sign-then-collect path as the other requests; non-200 replies are
        // passed over without logging.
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
        // onResult is called only for code 200; a non-200 reply or a request error is just logged,
        // so callers must cope with never hearing back.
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
                // Persisted under the same key the ecpmLevelFlow initializer reads, so the level
                // survives restarts.
                preferenceManager.putInt(StringLookup.decode("", ""), ecpmResp.level)

                UserManager.ecpmLevelFlow.value = ecpmResp.level

                AdLogger.instance.logInfo("${StringLookup.decode("", "")}${ecpmResp.level}")
                // Released after the flow update, matching the local branch of processEcpm.
                AdManager.instance.releaseAds()
                onResult(ecpmResp.level)
            } else {
                AdLogger.instance.logWarning("${StringLookup.decode("", "")}${resp.msg}")
            }
        }
    }

    /**
     * Saves the raw payload bytes before parsing, so the next start restores exactly what the
     * server sent; the callback then gets the parsed value just written to the flow.
     */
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

    /**
     * Maps any request exception to onError, the same call a non-200 reply gets, so callers cannot
     * tell the two apart.
     */
    class UserInfoErrorHandler(private val userInfoCallback: UserInfoCallback?) :
        suspend FlowCollector<Response.CommonResponse>.(Throwable) -> Unit {

        //错误事件回调
        override suspend fun invoke(f: FlowCollector<Response.CommonResponse>, t: Throwable) {
            userInfoCallback?.onError()
        }
    }
}
