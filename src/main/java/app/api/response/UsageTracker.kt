package app.api.response

import app.common.PRIMARY_PATTERN
import app.common.formatDuration
import app.common.formatPattern

/**
 * 应用时钟: 当前时间 (毫秒), 以及自启动时 track() 起的使用时长
 */
object UsageTracker {

    /** 上次 track() 的时间 */
    var lastCheckTime = 0L
        private set

    val elapsedMillis: Long
        @JvmName("elapsedMillisValue") get() = getElapsedMillis()

    @JvmStatic
    fun getElapsedMillis(): Long = System.currentTimeMillis()

    fun elapsedMillis() = getElapsedMillis()

    fun currentTime() = getElapsedMillis()

    fun track() {
        lastCheckTime = getElapsedMillis()
    }

    fun getAppUseTimeLong(): Long = if (lastCheckTime == 0L) 0L else getElapsedMillis() - lastCheckTime

    fun formatNow(): String = getElapsedMillis().formatPattern(PRIMARY_PATTERN)

    /** 倒计时的秒数, 以时:分:秒显示 */
    fun formatDuration(seconds: Int): String = (seconds * 1000L).formatDuration()
}
