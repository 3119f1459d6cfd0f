/*
 * Starts a single strategy-config load on an IO coroutine as soon as an instance is built, storing
 * the result in adResponse and moving state from idle to loaded or failed. Callers register
 * through addListener: while idle they are queued, and the background job answers the queue and
 * empties it. Both sides lock the listener list, so each listener is called once, whether it was
 * queued or arrived late.
 */
package app.ads2

import app.ads.config.PageConfig
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.Logger
import ad.config.StrategyManager
import util.StringResolver

class AdRequestLoader {
    private val listeners = CopyOnWriteArrayList<AdLoadCallback>()
    /**
     * Leaves STATE_IDLE only when the background job finishes.
     */
    var state: Int = STATE_IDLE
    var adResponse: PageConfig? = null
    val startTimeMs: Long = SystemClock.elapsedRealtime()

    // Loads the strategy config in the background, then notifies and drops the pending listeners.
    init {
        GlobalScope.launch(Dispatchers.IO) {
            Logger.AdLogger.withTag(StringResolver.resolve("", "")).log(StringResolver.resolve("", ""))
            // Local start time, so the logged duration covers only the config call.
            val request0StartTime = SystemClock.elapsedRealtime()
            adResponse = StrategyManager.getInstance().loadStrategyConfig()
            if (adResponse != null) {
                Logger.AdLogger.withTag(StringResolver.resolve("", "")).log(StringResolver.resolve("", "") + (SystemClock.elapsedRealtime() - request0StartTime) + StringResolver.resolve("", "") + adResponse)
                state = STATE_LOADED
            } else {
                Logger.AdLogger.withTag(StringResolver.resolve("", "")).log(StringResolver.resolve("", "") + (SystemClock.elapsedRealtime() - request0StartTime) + StringResolver.resolve("", ""))
                state = STATE_FAILED
            }
            // State is already final here, so any later addListener call answers directly instead
            // of queueing.
            synchronized(listeners) {
                for (listener in listeners) {
                    // Runs on the IO thread while the lock is held, so a slow listener also blocks
                    // addListener callers.
                    listener.onAdLoaded(adResponse)
                }
                listeners.clear()
            }
        }
    }

    // A listener added after the load has ended is answered at once
    fun addListener(slotStrategyCallback: AdLoadCallback) {
        synchronized(listeners) {
            if (state == STATE_IDLE) listeners.add(slotStrategyCallback) else slotStrategyCallback.onAdLoaded(adResponse)
        }
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 9999
        const val STATE_IDLE = 0
        const val STATE_LOADED = 1
        const val STATE_FAILED = 2
    }
}
