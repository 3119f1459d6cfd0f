/*
 * Timing helpers built on a singleton. One formats and logs the current time with a shared
 * formatter, and one turns a second count into a zero-padded hours:minutes:seconds string. The
 * other two build coroutine flows that emit once per period. launchCountdown collects its flow in
 * the caller's scope and returns the Job, so cancelling that Job stops the ticks and still
 * triggers onFinish through onCompletion. repeatedly returns a cold flow that does nothing until
 * it is collected.
 */
package app.common

import app.logging.Logger.AdLogger
import app.util.StringDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object TickTimer {
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat(
        StringDecoder.decode("", ""),
        Locale.CHINA
    )

    fun currentTimeStamp(): String {
        val nowTimestamp = dateFormat.format(System.currentTimeMillis())
        // The formatted value is logged under a tag before it is returned.
        AdLogger.instance.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + nowTimestamp)
        return nowTimestamp
    }

    fun formatDuration(secondTime: Int): String {
        // Example: 3725 gives hour 1, minute 2, second 5, so the result is "01:02:05". Hours of
        // 100 or more keep all their digits.
        val hour = secondTime / 3600
        val minute = (secondTime % 3600) / 60
        val second = (secondTime % 3600) % 60
        return (if (hour >= 10) hour.toString() else "0$hour") + ":" +
            (if (minute >= 10) minute.toString() else "0$minute") + ":" +
            (if (second >= 10) second.toString() else "0$second")
    }

    /**
     * 倒计时，每秒回调一次剩余秒数
     * @param totalSeconds 总秒数，-1为无限计时
     */
    fun launchCountdown(
        totalSeconds: Int,
        scope: CoroutineScope,
        onTick: (currentSecond: Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job = flow {
        var currentSecond = totalSeconds
        while (true) {
            // Example: 3 emits 2, 1 and 0, and onFinish runs one second after the 0. Zero emits
            // nothing. With -1 the counter is never decremented, so -1 is emitted every second
            // until the Job is cancelled.
            if (totalSeconds == -1 || currentSecond > 0) {
                if (currentSecond > 0) currentSecond--
                emit(currentSecond)
                delay(1000L)
            } else {
                break
            }
        }
    }
        .flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(scope)

    /**
     * 重复定时器
     * @param period 循环周期
     * @param initialDelay 初始延迟
     * @param repeatCount 重复次数，-1为无限次
     */
    fun repeatedly(
        period: Duration,
        initialDelay: Duration = Duration.ZERO,
        repeatCount: Int
    ): Flow<Unit> = flow {
        // The initial delay runs once, before the first emission.
        delay(initialDelay)
        var count = repeatCount
        while (true) {
            // Example: 2 emits twice. Zero or any negative value other than -1 emits nothing, and
            // -1 repeats without end.
            if (repeatCount == -1 || count > 0) {
                if (count > 0) count--
                emit(Unit)
                delay(period)
            } else {
                break
            }
        }
    }
}
