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

object UserManager {
    @JvmField val reportedKey = StringDecoder.decode("", "")
    @JvmField val reportedFlagKey = StringDecoder.decode("", "")
    @JvmField val ecpmCacheKey = StringDecoder.decode("", "")
    @JvmField val ecpmLevelKey = StringDecoder.decode("", "")
    @JvmField val ecpmValueKey = StringDecoder.decode("", "")
    @JvmField val lastDayKey = StringDecoder.decode("", "")
    @JvmField val dailyCountKey = StringDecoder.decode("", "")
    @JvmField val totalCountKey = StringDecoder.decode("", "")
    val ecpmReported = MutableStateFlow(PreferenceStore.instance.getBoolean(StringDecoder.decode("", ""), false))
    val ecpmLevelFlow = MutableStateFlow(PreferenceStore.instance.getInt(StringDecoder.decode("", ""), 0))
    val userInfoFlow = MutableStateFlow<GetUinfo.GetUserInfoResp?>(
        PreferenceStore.instance.getBytes(StringDecoder.decode("", ""), null)?.let {
            GetUinfo.GetUserInfoResp.parseFrom(it)
        }
    )

    init {
        GlobalScope.launch { ecpmReported.collect(LoginStateCollector) }
    }

    val isEcpmReported: Boolean get() = ecpmReported.value
    val ecpmLevel: Int get() = ecpmLevelFlow.value
    val userInfo: GetUinfo.GetUserInfoResp? get() = userInfoFlow.value

    private object LoginStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            AdLogger.instance.log(StringDecoder.decode("", "") + value)
            if (value) fetchUserInfo(GlobalScope)
        }
    }

    // Bumps the stored count once at least a whole day has passed since the last recorded day.
    fun updateDailyCount() {
        val today = startOfHour(System.currentTimeMillis())
        val last = getLastDay()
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
    fun incrementTotalCount() {
        PreferenceStore.instance.putInt(totalCountKey, getTotalCount() + 1)
    }

    fun reportEcpm(ecpm: Int) {
        if (!PreferenceStore.instance.getBoolean(reportedKey, false)) {
            PreferenceStore.instance.putBoolean(reportedKey, true)
            PreferenceStore.instance.putInt(ecpmValueKey, ecpm)
            GlobalScope.launch(Dispatchers.IO) { loadLoginStateRunner(ecpm) }
        }
    }

    fun login(scope: CoroutineScope, platform: Int, code: String, loginCallback: LoginCallback? = null) {
        val req = UserLogin.UserLoginReq.newBuilder().apply {
            common = CommonParamsProvider.buildCommonParams()
            this.platform = platform
            this.code = code
        }.build()
        scope.launch { userLoginRunner(req, loginCallback) }
    }

    fun fetchMarketingRisk() {
        userInfoFlow.value?.openid?.let { openid ->
            val req = GetMarketingRisk.GetMarketingReq.newBuilder().apply {
                common = CommonParamsProvider.buildCommonParams()
                this.openid = openid
            }.build()
            GlobalScope.launch { marketingRiskFetch(req) }
        }
    }

    fun processEcpm(price: Int, local: Boolean = false, onResult: (Int) -> Unit) {
        AdLogger.instance.log(StringDecoder.decode("", "") + price)
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        if (local) {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            // Price is scaled down by 10000 and bucketed into levels 1..4.
            val level = when {
                price / 10000 < 300 -> 1
                price / 10000 < 800 -> 2
                price / 10000 < 1500 -> 3
                else -> 4
            }
            PreferenceStore.instance.putInt(ecpmLevelKey, level)
            ecpmLevelFlow.value = level
            AdLogger.instance.log(StringDecoder.decode("", "") + level)
            AdManager.instance.releaseAds()
            onResult(level)
        } else {
            val req = El.GetEcpmLevelReq.newBuilder().apply {
                common = CommonParamsProvider.buildCommonParams()
                openid = userInfoFlow.value?.openid ?: ""
                this.pr = price
            }.build()
            GlobalScope.launch { ecpmLevelFetch(req, onResult) }
        }
    }

    fun fetchUserInfo(scope: CoroutineScope, userInfoCallback: UserInfoCallback? = null) {
        AdLogger.instance.log(StringDecoder.decode("", ""))
        val req = GetUinfo.GetUserInfoReq.newBuilder().apply {
            common = CommonParamsProvider.buildCommonParams()
            openid = userInfoFlow.value?.openid ?: ""
        }.build()
        scope.launch { userInfoFlowLambda(req, userInfoCallback) }
    }
}
