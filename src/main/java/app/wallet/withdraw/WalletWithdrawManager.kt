/*
 * Keeps wallet withdrawal state in one singleton. It holds preference-backed counters and
 * switches, seeds and reads withdraw items in WithdrawItemDB, and sends signed protobuf requests
 * for single payouts, whole-balance payouts, the payment policy and the wallet config. Counters
 * live in MutableStateFlows that are seeded from PreferenceStore when the object initialises,
 * alongside plain fields such as the cached WalletItem and the in-progress flag. startObservers
 * has to run once: it starts the first network fetches, writes adCountFlow and amountFlow back to
 * preferences, and subscribes to task events on FlowBusCore. Most network work runs on the process
 * lifecycle scope, while policy caching and count saving use the object's own IO scope.
 */
package app.wallet.withdraw

import storage.PreferenceStore
import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes
import app.task.model.TaskCompletion
import app.task.model.TaskReward
import app.util.StringDecoder
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.wallet.WithdrawItemDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.login.UserManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.app.proto.GetPaymentPolicy
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.Response
import androidx.lifecycle.Lifecycle
import app.address.RequestFactory
import app.address.TypeResolver
import app.common.AppContext
import app.common.ToastUtils
import app.text2.TextReporter
import androidx.fragment.app.Fragment
import app.firsttask.FirstTaskReward
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import device.DeviceIdProvider
import http.HttpRequests
import kotlinx.coroutines.flow.catch
import network.RequestFlows
import org.json.JSONObject
import permission.WalletPermissionChecker
import session.SessionParams
import app.task.TaskManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 钱包提现功能管理器
 *
 * 主要功能：
 * 1. 提现请求（单笔/全部余额）
 * 2. 广告观看计数
 * 3. 配置信息管理
 * 4. 用户设置管理（开关控制等）
 */
object WalletWithdrawManager {

    /**
     * The SupervisorJob keeps one failing child, such as a collector that throws, from cancelling
     * the policy collector or other launches. Nothing here cancels this scope, so its coroutines
     * live as long as the process.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    /**
     * Holds the last policy passed to updatePolicy. It stays null until the first emission reaches
     * the init collector.
     */
    private val cachePolicy = MutableStateFlow<String?>(null)
    val policyState = cachePolicy.asStateFlow()
    /**
     * This shared flow has no replay and no extra buffer, so a subscriber that joins late never
     * sees earlier policies and should read policyState instead.
     */
    private val policyUpdates = MutableSharedFlow<String?>()
    val policyFlow: SharedFlow<String?> = policyUpdates.asSharedFlow()

    /**
     * Suspends until every current subscriber of policyFlow has taken the value, including the
     * collector started in init.
     */
    suspend fun updatePolicy(policy: String?) {
        policyUpdates.emit(policy)
    }

    /**
     * Runs on first access to the object. The collect never completes, so cachePolicy follows
     * every later update for the life of the process.
     */
    init {
        scope.launch {
            policyFlow.collect {
                cachePolicy.value = it
            }
        }
    }

    // Stores the next step only when the completion carries a non-empty message.
    val onTaskCompleted: (TaskCompletion) -> Unit = { completion ->
        if (completion.taskPosition.isNotEmpty()) {
            // The step is the number of novice items the DAO flags for display plus one: with 3
            // flagged items it stores 4. The DAO query runs on whatever thread invokes the lambda.
            val step = getRemainingNoviceItems() + 1
            PreferenceStore.get().putInt(StringDecoder.decode("", ""), step)
        }
    }

    /**
     * Runs on every reward, with no guard, and adds two instead of one: with 3 flagged items it
     * stores 5.
     */
    val onTaskRewarded: (TaskReward) -> Unit = {
        val step = getRemainingNoviceItems() + 2
        PreferenceStore.get().putInt(StringDecoder.decode("", ""), step)
    }

    /**
     * Set through setWalletItem. Its additional flag, needViewCount and needInviteCount feed the
     * rows built by getExtraItems and insertTaskJob.
     */
    private var walletWithdrawItemEntity: WalletItem? = null
    fun setWalletItem(item: WalletItem?) {
        this.walletWithdrawItemEntity = item
    }

    fun getWalletItem() = walletWithdrawItemEntity

    /**
     * A cold flow: the type-0 query runs again each time the flow is collected, in the collector's
     * context, and emits one list.
     */
    fun getWithdrawItems() = flow {
        emit(WithdrawItemDB.itemDao.getItems(0))
    }

    fun getRemainingNoviceItems() = WithdrawItemDB.itemDao.getIsNeedShowNoviceWithdrawItems().count()

    /**
     * Counts the same type-0 rows that getWithdrawItems emits.
     */
    fun wholeFinish() = WithdrawItemDB.itemDao.getItems(0).count()

    /**
     * After the type-1 list is emitted, saveFinishedCount is launched without being awaited, so
     * the counts are saved concurrently with the collector.
     */
    fun getNoviceWithdrawItems() = flow {
        emit(WithdrawItemDB.itemDao.getItems(1))
        saveFinishedCount()
    }

    // 未完成的任务数量
    fun getUnFinishedItemCount() = WithdrawItemDB.itemDao.getUnfinishedItemCount()

    /**
     * Builds 17 rows fresh on each call, so the flag reflects walletWithdrawItemEntity at that
     * moment. When no wallet item or its fields are set, the sixth argument falls back to 5 on the
     * first row and to 2500 on the last.
     */
    private fun getExtraItems() = mutableListOf<WithdrawItem>(

        WithdrawItem(id = 0, 99, 99, walletWithdrawItemEntity?.additional?.flag,
            needViewCount = walletWithdrawItemEntity?.additional?.needViewCount ?: 5),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 0, 2),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag , 0, 5),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 0, 10),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 0, 30),
        WithdrawItem(id = 0, 1, 1, walletWithdrawItemEntity?.additional?.flag, 1, 50),
        WithdrawItem(id = 0, 2, 2, walletWithdrawItemEntity?.additional?.flag, 0, 70),
        WithdrawItem(id = 0, 2, 2, walletWithdrawItemEntity?.additional?.flag, 0, 80),
        WithdrawItem(id = 0, 2, 2, walletWithdrawItemEntity?.additional?.flag, 0, 100),
        WithdrawItem(id = 0, 3, 3, walletWithdrawItemEntity?.additional?.flag, 1, 150),
        WithdrawItem(id = 0, 5, 5, walletWithdrawItemEntity?.additional?.flag, 0, 200),
        WithdrawItem(id = 0, 5, 5, walletWithdrawItemEntity?.additional?.flag, 0, 500),
        WithdrawItem(id = 0, 10, 10, walletWithdrawItemEntity?.additional?.flag,0 ,300),
        WithdrawItem(id = 0, 15, 15, walletWithdrawItemEntity?.additional?.flag, 0, 500),
        WithdrawItem(id = 0, 20, 20, walletWithdrawItemEntity?.additional?.flag, 1, 1000),
        WithdrawItem(id = 0, 40, 40, walletWithdrawItemEntity?.additional?.flag, 0, 2000),
        WithdrawItem(
            id = 0,
            50,
            50,
            walletWithdrawItemEntity?.additional?.flag,
            1,
            walletWithdrawItemEntity?.additional?.needInviteCount ?: 2500
        ),
    )

    /**
     * Both counts are read inside the IO coroutine, then written. The first count is the number of
     * flagged novice items minus one, so with no flagged items it writes -1.
     */
    private fun saveFinishedCount() {
        scope.launch(Dispatchers.IO) {
            val unfinishedCount = WithdrawItemDB.itemDao.getIsNeedShowNoviceWithdrawItems().count() - 1
            val resultCount = WithdrawItemDB.itemDao.getItems(1).count()
            PreferenceStore.get().putInt(StringDecoder.decode("", ""), unfinishedCount)
            PreferenceStore.get().putInt(StringDecoder.decode("", ""),resultCount)
        }
    }

    // Reports success unless the calling coroutine is no longer active.
    private suspend fun insertWithCallback(callback: PolicyCallback) {
        if (currentCoroutineContext().isActive) {
            callback.onSuccess()
        } else {
            callback.onFailed()
        }
    }

    /**
     * Both branches insert one 30/30 row, plus the extra rows at the matching stage. They differ
     * only in which trailing boolean is true: the first when highlightFirst is set, the fourth
     * otherwise. The inserts run in a second coroutine, so this method returns before any row
     * exists.
     */
    fun insertTaskJob(highlightFirst: Boolean) {
        if (highlightFirst) {
            scope.launch {
                insertWithCallback(object : PolicyCallback {
                    override fun onSuccess() {
                        val owner = ProcessLifecycleOwner.get()
                        // The DAO insert blocks, so the inserts run on Dispatchers.IO inside the
                        // process lifecycle scope.
                        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch(Dispatchers.IO) {
                            val items = mutableListOf<WithdrawItem>(
                                WithdrawItem(
                                    0, 30, 30,
                                    walletWithdrawItemEntity?.additional?.flag,
                                    1,
                                    walletWithdrawItemEntity?.additional?.needViewCount ?: 5,
                                    true,
                                    false,
                                    false,
                                    false,
                                ),
                            )
                            // The extra items are only added at this task stage.
                            if (getTaskStage() == StringDecoder.decode("", "")) {
                                // getExtraItems reads walletWithdrawItemEntity here, when the
                                // inner coroutine runs, not when insertTaskJob was called.
                                items.addAll(getExtraItems())
                            }
                            // Rows are inserted one at a time in list order, with the 30/30 row
                            // first.
                            items.forEach {
                                WithdrawItemDB.itemDao.insert(it)
                            }
                        }
                    }

                    // If the launching coroutine is no longer active, nothing is inserted and
                    // nothing is reported.
                    override fun onFailed() {}
                })
            }
        } else {
            scope.launch {
                insertWithCallback(object : PolicyCallback {
                    override fun onSuccess() {
                        val owner = ProcessLifecycleOwner.get()
                        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch(Dispatchers.IO) {
                            val items = mutableListOf<WithdrawItem>(
                                WithdrawItem(
                                    0, 30, 30,
                                    walletWithdrawItemEntity?.additional?.flag,
                                    1,
                                    walletWithdrawItemEntity?.additional?.needViewCount ?: 5,
                                    false,
                                    false,
                                    false,
                                    true,
                                ),
                            )
                            // The extra items are only added at this task stage.
                            if (getTaskStage() == StringDecoder.decode("", "")) {
                                items.addAll(getExtraItems())
                            }
                            items.forEach {
                                WithdrawItemDB.itemDao.insert(it)
                            }
                        }
                    }

                    override fun onFailed() {}
                })
            }
        }
    }


    // SharedPreferences 键值，用于保存钱包相关设置
    @JvmField
    val packageKey = StringDecoder.decode("", "")
    @JvmField
    val lastTimestampKey = StringDecoder.decode("", "")
    @JvmField
    val loginPromptKey = StringDecoder.decode("", "")
    @JvmField
    val walletFlagKey = StringDecoder.decode("", "")
    @JvmField
    val notifyKey = StringDecoder.decode("", "")
    @JvmField
    val bannerKey = StringDecoder.decode("", "")
    @JvmField
    val rewardKey = StringDecoder.decode("", "")
    @JvmField
    val appWidgetManager = StringDecoder.decode("", "")
    @JvmField
    val sessionKey = StringDecoder.decode("", "")
    @JvmField
    val adCountKey = StringDecoder.decode("", "")
    @JvmField
    val tokenKey = StringDecoder.decode("", "")
    @JvmField
    val autoWithdrawKey = StringDecoder.decode("", "")

    /**
     * The amount reduceAdCount takes off the stored ad count on each call.
     */
    val adStep = 5           // 每次提现消耗的广告数量

    // 广告数量变化流，初始值从本地存储获取
    val adCountFlow = MutableStateFlow(
        PreferenceStore.instance.getInt(StringDecoder.decode("", ""), 0)
    )

    // 金额变化流，初始值从本地存储获取
    val amountFlow = MutableStateFlow(
        PreferenceStore.instance.getInt(StringDecoder.decode("", ""), 0)
    )

    // 余额变化流，初始值从本地存储获取
    val balanceFlow = MutableStateFlow(
        PreferenceStore.instance.getInt(StringDecoder.decode("", ""), 0)
    )

    // 观察者是否已启动
    var isStarted = AtomicBoolean(false)

    /**
     * 获取广告观看数量
     */
    fun getAdCount(): Int {
        // Reads the stored value, not adCountFlow. The two can differ until a TaskCompletion event
        // resets the flow, and reduceAdCount does not touch the flow.
        return PreferenceStore.instance.getInt(adCountKey, 0)
    }

    /**
     * 减少广告观看数量（提现时消耗）
     */
    fun reduceAdCount() {
        // For example, a stored 12 becomes 7, while a stored 3 becomes 0 because coerceAtLeast
        // keeps the count from going negative.
        PreferenceStore.instance.putInt(adCountKey, (getAdCount() - adStep).coerceAtLeast(0))
    }

    /**
     * 获取最后一次时间戳
     */
    fun getLastTimestamp(): Long {
        // Returns 0 when nothing has been stored yet.
        return PreferenceStore.instance.getLong(lastTimestampKey, 0L)
    }

    /**
     * 设置最后一次时间戳
     */
    fun setLastTimestamp(timestamp: Long) {
        PreferenceStore.instance.putLong(lastTimestampKey, timestamp)
    }

    /**
     * Assigned from outside this object and null until then.
     */
    var configList: List<WalletItem>? = null

    /**
     * 获取配置列表的第一项
     */
    fun firstConfig(): WalletItem? {
        // Returns null only when configList is null. An empty list makes first() throw
        // NoSuchElementException.
        return configList?.first()
    }

    // 服务器返回的金币数（支付策略中的 coin），与档位的 coin 比较
    val coinFlow = MutableStateFlow(0)

    // 提现成功次数，初始值从本地存储获取
    val counterFlow = MutableStateFlow(
        PreferenceStore.instance.getInt(StringDecoder.decode("", ""), 0)
    )

    // The names other screens read the members above by
    val countThree get() = TaskManager.getCountThree()
    val updateFlow get() = policyFlow
    fun progress() = getAdCount()
    /**
     * coinNum, withdrawMinAmount and balance all read amountFlow, not coinFlow or balanceFlow.
     */
    val coinNum get() = amountFlow
    val withdrawMinAmount get() = amountFlow
    val balance get() = amountFlow.value
    val isWithdrawPending get() = isWithdrawInProgress
    /**
     * The setter can write isWithdrawInProgress despite its private set because it runs inside the
     * object.
     */
    var rewardPending
        get() = isWithdrawInProgress
        set(value) {
            isWithdrawInProgress = value
        }
    /**
     * All three write the same timestamp key and overwrite rather than add: addOnlineTime(30)
     * followed by addOnlineTime(40) leaves 40.
     */
    fun recordElapsed(elapsed: Long) = setLastTimestamp(elapsed)
    fun addOnlineTime(elapsed: Long) = setLastTimestamp(elapsed)
    fun reportAppUsageTime(elapsed: Long) = setLastTimestamp(elapsed)

    /**
     * 构建提现档位列表：100、500、1000，所需广告数默认为 5
     */
    fun buildCoinItems(): List<WithdrawItem> {
        // firstConfig is called again for each row, and each call throws if configList is an empty
        // list. The view count falls back to 5 when the config, its additional data or
        // needViewCount is null.
        val flag = firstConfig()?.additional?.flag
        // Builds three rows for 100, 500 and 1000, each with the first trailing boolean set, as in
        // the highlighted branch of insertTaskJob.
        return arrayListOf(
            WithdrawItem(
                0, 100, 100, flag, 1,
                (firstConfig()?.additional?.needViewCount ?: 5).toInt(),
                true, false, false, false
            ),
            WithdrawItem(
                0, 500, 500, flag, 1,
                (firstConfig()?.additional?.needViewCount ?: 5).toInt(),
                true, false, false, false
            ),
            WithdrawItem(
                0, 1000, 1000, flag, 1,
                (firstConfig()?.additional?.needViewCount ?: 5).toInt(),
                true, false, false, false
            )
        )
    }

    // 标记提现操作是否正在进行中
    var isWithdrawInProgress = false
        /**
         * Writes go only through clearWithdrawInProgress, markWithdrawInProgress or the
         * rewardPending setter.
         */
        private set

    fun clearWithdrawInProgress() {
        isWithdrawInProgress = false
    }

    fun markWithdrawInProgress() {
        isWithdrawInProgress = true
    }

    /**
     * 启动观察者（只执行一次）
     * - 上报应用信息、拉取配置
     * - 监听任务相关事件
     */
    fun startObservers() {
        // compareAndSet lets only the first caller through, even across threads. Nothing resets
        // the flag, so the observers start at most once per process.
        if (!isStarted.compareAndSet(false, true)) {
            return
        }
        val owner = ProcessLifecycleOwner.get()
        // The three fetches run as separate launches, so their order of completion is not fixed.
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            sendAppInfo()
        }

        val owner1 = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner1, owner1).launch {
            fetchWalletConfig()
        }
        val owner2 = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner2, owner2).launch {
            fetchPaymentPolicy()
        }
        val owner3 = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner3, owner3).launch {
            // Every value adCountFlow takes, including the current one when collection starts, is
            // written back to preferences.
            adCountFlow.collect { count ->
                PreferenceStore.instance.putInt(StringDecoder.decode("", ""), count)
            }
        }
        val owner4 = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner4, owner4).launch {
            // Persists amountFlow the same way, so the increments from the TaskReward handler
            // survive a restart.
            amountFlow.collect { amount ->
                PreferenceStore.instance.putInt(StringDecoder.decode("", ""), amount)
            }
        }

        // 监听任务完成事件
        val completionOwner = ProcessLifecycleOwner.get()
        // Events are delivered on Dispatchers.Main.immediate, only while the process owner is at
        // least STARTED. The handler reloads the stored count, so changes made by reduceAdCount
        // reach adCountFlow here.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            completionOwner,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskCompletion ->
            adCountFlow.value = getAdCount()
        }

        // 监听任务奖励事件
        val rewardOwner = ProcessLifecycleOwner.get()
        // Each reward adds one to amountFlow, for example 7 to 8, and the amountFlow collector
        // then saves the new value.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            rewardOwner,
            TaskReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskReward ->
            amountFlow.value = amountFlow.value + 1
        }

        // 监听首个任务奖励事件
        val firstRewardOwner = ProcessLifecycleOwner.get()
        // balanceFlow is incremented here, but none of the launches above write it to preferences.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            firstRewardOwner,
            FirstTaskReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: FirstTaskReward ->
            balanceFlow.value = balanceFlow.value + 1
        }
    }

    /** 获取自动提现状态 */
    fun isAutoWithdraw(): Boolean = PreferenceStore.instance.getBoolean(autoWithdrawKey, false)

    /** 获取登录提示状态 */
    fun isLoginPrompt(): Boolean = PreferenceStore.instance.getBoolean(loginPromptKey, true)

    /** 获取通知状态 */
    fun isNotify(): Boolean = PreferenceStore.instance.getBoolean(notifyKey, true)

    /** 获取奖励开关状态 */
    fun isReward(): Boolean = PreferenceStore.instance.getBoolean(rewardKey, true)

    /** 获取广告横幅开关状态 */
    fun isBanner(): Boolean = PreferenceStore.instance.getBoolean(bannerKey, true)

    /** 获取钱包标志状态 */
    fun isWalletFlag(): Boolean = PreferenceStore.instance.getBoolean(walletFlagKey, false)

    /** 开启自动提现 */
    fun enableAutoWithdraw() = PreferenceStore.instance.putBoolean(autoWithdrawKey, true)

    /** 关闭登录提示 */
    fun disableLoginPrompt() = PreferenceStore.instance.putBoolean(loginPromptKey, false)

    /** 关闭通知 */
    fun disableNotify() = PreferenceStore.instance.putBoolean(notifyKey, false)

    /** 关闭奖励开关 */
    fun disableReward() = PreferenceStore.instance.putBoolean(rewardKey, false)

    /** 关闭广告横幅开关 */
    fun disableBanner() = PreferenceStore.instance.putBoolean(bannerKey, false)

    /** 开启钱包标志 */
    fun enableWalletFlag() = PreferenceStore.instance.putBoolean(walletFlagKey, true)

    /**
     * 单笔支付
     *
     * 触发提现请求到服务器
     */
    fun prePay(walletItemData: WithdrawItem, withdrawCallback: WithdrawItemCallback?) {
        // The !! throws a NullPointerException if AppContext.context has not been set.
        val pm: PackageManager = AppContext.context!!.packageManager
        val pkgInfo: PackageInfo = pm.getPackageInfo(
            AppContext.context!!.packageName, 0
        )
        val rate = TaskManager.getPrefs().getProgress()
        // The amount is rate times cash truncated to Int. The openid is sent as empty when no user
        // is logged in.
        val builder = PrePay.PrePayReq.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setWithdrawalType(1)
            .setFlag(walletItemData.flag)
            .setAmount((rate * walletItemData.cash).toInt())
        // Worked example: rate 2 and cash 15000 give 30000 for the amount, and 30000 / 10000 = 3
        // for the gold amount. toInt truncates toward zero, so 29999 would give 2.
        val goldValue = rate * walletItemData.cash
        // The description is the app's label, resolved from labelRes, followed by a decoded
        // suffix.
        val req = builder
            .setGoldAmount((goldValue / 10000.0f).toInt())
            .setTaskId(StringDecoder.decode("", ""))
            .setDesc("${AppContext.context!!.resources.getString(pkgInfo.applicationInfo.labelRes)}${StringDecoder.decode("", "")}")
            .setPayMode(1)
            .build()
        val owner = ProcessLifecycleOwner.get()
        // sendCashRecord runs only after the PrePayFlowLambda invocation returns, and it receives
        // cash truncated to Int.
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            PrePayFlowLambda(req, withdrawCallback, walletItemData)()
            sendCashRecord(walletItemData.cash.toInt())
        }
    }

    // The home card's withdraw once its five tasks are done: the first novice item goes to PrePay,
    // its result told while the fragment is still shown.
    suspend fun withdraw(fragment: Fragment) {
        // Returns silently when there is no type-1 row. The DAO query runs in the caller's
        // coroutine context.
        val item = WithdrawItemDB.itemDao.getItems(1).firstOrNull() ?: return
        prePay(item, object : WithdrawItemCallback {
            override fun onWithdrawItem(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
                // The isAdded check keeps a detached fragment from being acted on. The error code
                // and the item are not used.
                if (fragment.isAdded) TextReporter.dispatchText("", "", ToastUtils)
            }
        })
    }

    /**
     * 提交全部支付
     *
     * 触发全部余额提现
     */
    fun prePayAll(withdrawCallback: ErrorCallback?) {
        val packageInfo = AppContext.context!!.packageManager.getPackageInfo(
            AppContext.context!!.packageName, 0
        )
        val builder = PrePayAll.PrePayAllReq.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setWithdrawalType(1)
        // Reverses the rate used in prePay and then scales by 10000. Amount 300 at rate 3 gives
        // 100, which is sent as 1000000. A rate of 0 gives infinity, which toInt turns into
        // Int.MAX_VALUE.
        val amount = amountFlow.value.toFloat()
        val cashAmount = amount / TaskManager.getPrefs().getProgress()
        val prePayReq = builder
            .setAmount((cashAmount * 10000.0f).toInt())
            .setDesc("${AppContext.context!!.resources.getString(packageInfo.applicationInfo.labelRes)}${StringDecoder.decode("", "")}")
            .setPayMode(1)
            .setAdCnt(getAdCount())
            .build()
        val owner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            // Unlike prePay, no cash record is sent after this request.
            PrePayAllFlowLambda(prePayReq, withdrawCallback)()
        }
    }

    /**
     * 上报应用信息
     */
    private suspend fun sendAppInfo() {
        val req = JSONObject()
        req.put(StringDecoder.decode("", ""), AppContext.context!!.packageName)
        req.put(StringDecoder.decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
        val deviceKey = StringDecoder.decode("", "")
        req.put(deviceKey, DeviceIdProvider.getHashedDeviceId())

        // The POST carries the package name, the openid (empty when no user is logged in) and the
        // hashed SIM code as headers.
        val builder = HttpRequests.post(StringDecoder.decode("", ""))
            .addHeader(StringDecoder.decode("", ""), AppContext.context!!.packageName)
            .addHeader(StringDecoder.decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
        val valueKey = StringDecoder.decode("", "")
        val request = builder.addHeader(valueKey, SessionParams.getHashedSimCode())

        val responseType = TypeResolver.resolve(String::class.java)
        // The empty collect drains the flow so the request actually runs. The response is
        // discarded.
        RequestFlows.toFlow(request, responseType).collect { }
    }

    /**
     * 发送现金记录 - 向服务器报告现金流水
     */
    private suspend fun sendCashRecord(localCash: Int) {
        val req = JSONObject()
        req.put(StringDecoder.decode("", ""), AppContext.context!!.packageName)
        req.put(StringDecoder.decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
        val deviceKey = StringDecoder.decode("", "")
        req.put(deviceKey, DeviceIdProvider.getHashedDeviceId())
        req.put(
            StringDecoder.decode("", ""),
            JSONObject().put(StringDecoder.decode("", ""), localCash).toString()
        )

        val builder = HttpRequests.post(StringDecoder.decode("", ""))
            .addHeader(StringDecoder.decode("", ""), AppContext.context!!.packageName)
            .addHeader(StringDecoder.decode("", ""), UserManager.userInfoFlow.value?.openid ?: "")
        val valueKey = StringDecoder.decode("", "")
        // In addition to the headers sent by sendAppInfo, it carries a JSON string holding
        // localCash.
        val request = builder.addHeader(valueKey, SessionParams.getHashedSimCode())
            .addHeader(
                StringDecoder.decode("", ""),
                JSONObject().put(StringDecoder.decode("", ""), localCash).toString()
            )

        val responseType = TypeResolver.resolve(String::class.java)
        // The response is drained and discarded, as in sendAppInfo.
        RequestFlows.toFlow(request, responseType).collect { }
    }

    /**
     * 获取支付策略配置
     *
     * 询问服务器可用的提现金额档位
     */
    suspend fun fetchPaymentPolicy(walletConfigCallback: PolicyCallback? = null) {
        // Asks for policy type 3. The openid is empty when no user is logged in.
        val req = GetPaymentPolicy.GetPaymentPolicyReq.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setTaskId(StringDecoder.decode("", ""))
            .setType(3)
            .build()
        // The request body is signed by ApiRequestSigner before the flow is built.
        val request = ApiRequestSigner.postRequest(StringDecoder.decode("", ""), req)
        val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
        RequestFactory.buildRequest("", "", responseType, request, responseType)
            .catch {
                it.printStackTrace()
            }.collect(PolicyFlowCollector<Unit>(walletConfigCallback))
    }

    // Fetches the payment policy from the process scope, for callers outside a coroutine.
    fun refresh(walletConfigCallback: PolicyCallback? = null) {
        // Fire and forget: the method returns at once, and any result reaches the caller only
        // through the callback passed to PolicyFlowCollector.
        val owner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            fetchPaymentPolicy(walletConfigCallback)
        }
    }

    /**
     * 获取钱包配置
     *
     * 查询钱包配置信息
     */
    suspend fun fetchWalletConfig() {
        // Unlike the policy request, this one sends only the common parameters, with no openid.
        val req = WalletPermissionChecker.WalletPermissionCheckerReq
            .newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .build()
        val request = ApiRequestSigner.postRequest(StringDecoder.decode("", ""), req)
        val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
        // The response is drained and discarded. Errors are printed and swallowed, as in
        // fetchPaymentPolicy.
        RequestFactory.buildRequest("", "", responseType, request, responseType)
            .catch {
                it.printStackTrace()
            }.collect { }
    }
}
