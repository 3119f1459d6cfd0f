package androidx.core.timer

import java.util.concurrent.TimeUnit

// Runs block once on the main thread after the given seconds.
fun setTimeOut(seconds: Long, block: () -> Unit): Interval =
    Interval(1, seconds, TimeUnit.SECONDS).finish { block() }.start()
