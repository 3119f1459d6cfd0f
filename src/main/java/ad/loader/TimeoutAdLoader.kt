/*
 * Base class that puts a deadline on an ad load using the main looper. Construction posts a
 * delayed message. A result that arrives first cancels it and is passed on through deliverAd or
 * onLoadFailed. If the timeout fires first, it calls onLoadFailed and sets timedOut, so any later
 * result is dropped.
 */
package ad.loader

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.ads.AdItem
import app.util.StringDecoder
import app.logging.Logger

abstract class TimeoutAdLoader @JvmOverloads constructor(timeMills: Long = 7000) :
    AdLoadCallback {

    private var cancelled = false
    private var timedOut = false

    private val timeoutHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (!cancelled) {
                Logger.d(StringDecoder.decode("", ""))
                onLoadFailed()
            }
            timedOut = true
        }
    }

    init {
        // timeoutHandler is initialized above this block, so it already exists when the timer is
        // posted. The default delay is 7000 ms.
        this.timeoutHandler.sendEmptyMessageDelayed(1, timeMills)
    }

    fun cancel() {
        this.cancelled = true
        this.timeoutHandler.removeMessages(1)
    }

    override fun onAdLoaded(adFlyweight: AdItem) {
        Logger.d(StringDecoder.decode("", "") + adFlyweight)
        // Cancelling first removes the pending message, so the timer cannot also report a failure
        // for this result.
        cancel()
        if (!timedOut) {
            deliverAd(adFlyweight)
        }
    }

    override fun onAdFailed() {
        Logger.d(StringDecoder.decode("", ""))
        cancel()
        if (!timedOut) {
            onLoadFailed()
        }
    }

    /**
     * 加载失败, 或等待超过了指定时长时, 会调用此方法。
     */
    abstract fun onLoadFailed()

    abstract fun deliverAd(adFlyweight: AdItem)
}
