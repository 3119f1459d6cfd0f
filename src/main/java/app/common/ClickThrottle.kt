/*
 * Debounces clicks through one shared timestamp, and tryPass and tryAcquire both update it, so
 * they throttle each other.
 */
package app.common

import kotlin.math.abs

object ClickThrottle {
    @JvmField
    var lastTime: Long = 0
    const val INTERVAL_MS = 500L

    fun tryPass(): Boolean {
        val now = System.currentTimeMillis()
        return if (abs(now - lastTime) < INTERVAL_MS) {
            false
        } else {
            lastTime = now
            true
        }
    }

    fun tryAcquire(): Boolean {
        val now = System.currentTimeMillis()
        // Unlike tryPass, a gap of exactly 500 ms is rejected here.
        return if (abs(now - lastTime) > INTERVAL_MS) {
            lastTime = now
            true
        } else {
            false
        }
    }
}
