package androidx.core.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** A countdown of [millisInFuture] ms that ticks every [countDownInterval] ms and can be paused and started again. */
class CountDownTimerImpl(millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTimerListener? = null
    private var remaining = millisInFuture
    private var endTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            remaining = endTime - SystemClock.elapsedRealtime()
            if (remaining <= 0) {
                remaining = 0
                running = false
                listener?.onFinish()
                return
            }
            listener?.onTick(remaining)
            handler.postDelayed(this, minOf(countDownInterval, remaining))
        }
    }

    fun setOnTimerListener(listener: OnTimerListener?) {
        this.listener = listener
    }

    fun start() {
        if (running || remaining <= 0) return
        running = true
        endTime = SystemClock.elapsedRealtime() + remaining
        handler.post(tick)
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        remaining = endTime - SystemClock.elapsedRealtime()
        running = false
    }

    fun release() {
        handler.removeCallbacks(tick)
        if (running) listener?.onCancel()
        running = false
        listener = null
    }
}
