package androidx.core.timer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

// Tick timer of the dialogs: counts from 0 up to end, one step each period, on the main thread.
class Interval(val end: Long, private val period: Long, private val unit: TimeUnit) {

    var count = 0L
        private set

    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var paused = false

    private val tick = object : Runnable {
        override fun run() {
            count++
            subscribers.forEach { it(this@Interval, count) }
            if (count >= end) {
                running = false
                finishers.forEach { it(this@Interval, count) }
            } else {
                handler.postDelayed(this, unit.toMillis(period))
            }
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    fun start(): Interval {
        if (running) return this
        count = 0
        running = true
        paused = false
        subscribers.forEach { it(this, count) }
        handler.postDelayed(tick, unit.toMillis(period))
        return this
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun pause() {
        if (!running || paused) return
        paused = true
        handler.removeCallbacks(tick)
    }

    fun resume() {
        if (!running || !paused) return
        paused = false
        handler.postDelayed(tick, unit.toMillis(period))
    }
}
