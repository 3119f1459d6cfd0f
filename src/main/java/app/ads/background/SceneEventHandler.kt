/*
 * Maps each incoming event message to a scene name and tries to show recall notifications for ad
 * styles configured for that scene. Each handler logs and calls launchScene with a Kind value;
 * some handlers choose the Kind from a flag on the message. launchScene starts a coroutine in the
 * process lifecycle scope and holds a shared mutex while it works. Under the lock it filters the
 * remote-config styles by scene, orders them by weight, and checks each against a global cooldown
 * (lastRecallTime) and a per-alias cooldown (recallTimestamps) before showing a notification.
 */
package app.ads.background

import androidx.lifecycle.ProcessLifecycleOwner
import app.activitytracking.RemoteConfigManager
import app.activitytracking.StyleItem
import app.address.LifecycleScopes
import app.common.AppContext
import app.logging.Logger.AdLogger
import app.shell.ConnectionState
import app.shell.NotNullMarker
import app.shell.Placeholder
import app.shell.PresenceState
import app.shell.Reserve
import app.shell.Slot
import app.shell.Label
import app.shell.Token
import app.shell.ToggleState
import app.util.StringDecoder
import com.b.w.mobile.ui.recall.RecallNotificationHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 召回事件处理器
 * 将各类事件映射为对应场景，并按场景触发召回
 */
object SceneEventHandler : AdEventHandler() {
    
    /**
     * Elapsed-realtime milliseconds used as the reference for the global cooldown; at 0, the check
     * compares against the time since boot.
     */
    var lastRecallTime: Long = 0
    /**
     * Last-shown elapsed-realtime per style alias; a missing alias counts as 0.
     */
    val recallTimestamps: MutableMap<String, Long> = mutableMapOf()
    /**
     * Shared by every launchScene coroutine, so concurrent events run their read-check-show
     * sequences one at a time.
     */
    private val recallMutex = Mutex()
    const val MS_PER_SECOND = 1000L

    override fun onStartMessage(message: Placeholder) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        launchScene(Kind.GenericKind.value)
    }

    override fun onSecondMessage(message: ConnectionState) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        // A connected state maps to VendorKind, otherwise to QuadKind.
        launchScene(if (message.isConnected) Kind.VendorKind.value else Kind.QuadKind.value)
    }

    override fun onThirdMessage(message: Reserve) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        launchScene(Kind.EmptyKind.value)
    }

    override fun onFourthMessage(message: Slot) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        launchScene(Kind.PingKind.value)
    }

    override fun onFifthMessage(message: Label) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        launchScene(Kind.PongKind.value)
    }

    override fun onSixthMessage(message: Token) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        launchScene(Kind.BaseKind.value)
    }

    override fun onNinthMessage(message: NotNullMarker) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        launchScene(Kind.ThirdKind.value)
    }

    override fun onTenthMessage(message: PresenceState) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        // An absent state launches no scene.
        if (message.isPresent) {
            launchScene(Kind.SecondKind.value)
        }
    }

    override fun onEleventhMessage(message: ToggleState) {
        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        launchScene(if (message.isOn) Kind.FinalKind.value else Kind.ForwardKind.value)
    }
    
    /**
     * 获取 RecallMutex 的访问权限，并在持锁的情况下执行 action 代码，退出后释放锁。
     */
    suspend fun withRecallLock(action: suspend () -> Unit) {
        recallMutex.withLock {
            action()
        }
    }
    
    fun launchScene(sceneName: String) {
        // 使用 ProcessLifecycleOwner 的作用域启动协程
        val application = ProcessLifecycleOwner.get()
        // The ProcessLifecycleOwner instance is passed as both owner arguments.
        LifecycleScopes.lifecycleScopeOf("", "", application, application).launch {
            withRecallLock {
                AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
                // 1) 读取远程配置，筛选出包含该场景的广告样式
                val styles = RemoteConfigManager.getConfig()?.intervalStyles?.styles
                // Styles that are null, or that have a null scene, are dropped.
                val candidateStyles = styles?.filter { style ->
                    style?.scene?.contains(sceneName) == true
                }

                AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + candidateStyles)
                // 2) 若无可用广告，直接结束
                val sortedCandidates = if (candidateStyles.isNullOrEmpty()) {
                    // Leaves only the lock lambda, so the mutex is released and nothing is shown.
                    return@withRecallLock
                } else {
                    // 3) 按权重倒序（权重越大越靠前）
                    candidateStyles.sortedWith(RecallOrderComparator())
                }

                // 4) 依次尝试展示满足频控的广告
                for (style in sortedCandidates) {
                    // now is re-read for each candidate, so a lastRecallTime change made while one
                    // candidate is shown affects the next check.
                    val now = android.os.SystemClock.elapsedRealtime()
                    // 全局召回冷却（秒）
                    val recallIntervalSec = RemoteConfigManager.getConfig()?.intervalStyles?.interval ?: 100000
                    val globalCooldown = now - lastRecallTime > recallIntervalSec * MS_PER_SECOND
                    
                    if (globalCooldown) {
                        // 单广告冷却（秒）
                        val lastShownForAlias = recallTimestamps[style!!.alias] ?: 0L
                        val perStyleCooldown = style.interval ?: 100000
                        // Uses the same seconds-to-milliseconds conversion as the global check,
                        // with the style's own interval or 100000.
                        if (now - lastShownForAlias > perStyleCooldown * MS_PER_SECOND) {
                            // 展示召回通知
                            val context = AppContext.requireContext()
                            // The loop has no break, so every candidate that passes both checks
                            // reaches this call, in weight order.
                            RecallNotificationHelper.showRecallNotification(context, style, sceneName)
                        } else {
                            // Logged when the per-alias cooldown has not yet elapsed.
                            AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + candidateStyles)
                        }
                    } else {
                        // Logged when the global cooldown has not yet elapsed.
                        AdLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + candidateStyles)
                    }
                }
            }
        }
    }

    /** 权重降序比较器，权重为空的排在最后。 */
    private class RecallOrderComparator : Comparator<StyleItem?> {
        override fun compare(o1: StyleItem?, o2: StyleItem?): Int {
            // compareValues treats null as smallest, and the arguments are swapped, so weights 3,
            // null, 5 sort as 5, 3, null.
            return compareValues(o2?.weight, o1?.weight)
        }
    }
}
