/*
 * Base class for a per-platform ad loader. prepare runs a one-time preload and then a one-time
 * init, and only runs the init while the app config enables ads. Each step runs either inline or
 * posted to the main looper, and its duration is timed and logged. selectAd maps a slot's modelId
 * to a create method. cacheKey looks up the platform name for adType.
 */
package app.ads

import app.logging.Logger.AdLogger
import ad.config.AppContextHolder
import ad.config.StrategyManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.util.StringDecoder

abstract class AdLoader {
    /**
     * prepare sets this as soon as the preload has run or been posted, so repeated prepare calls
     * skip the preload.
     */
    var preloaded = false
        private set
    /**
     * This is set only when ads are enabled, so a call made while ads are disabled leaves the init
     * for a later prepare.
     */
    var mainThreadDone = false
        private set

    abstract val adType: Int

    /**
     * When true, prepare posts both steps to the main looper instead of running them on the
     * caller's thread.
     */
    open fun isMainThreadOnly(): Boolean = false

    open fun onLoaded() {}

    open fun onPreload(context: Context) {}

    abstract fun onInitOnMainThread(context: Context)

    abstract fun createAdType100(adInfo: AdSlot): AdItem
    abstract fun createAdType200(adInfo: AdSlot): AdItem
    abstract fun createAdType300(adInfo: AdSlot): AdItem
    abstract fun createAdType400(adInfo: AdSlot): AdItem
    abstract fun createAdType500(adInfo: AdSlot): AdItem
    abstract fun createAdType600(adInfo: AdSlot): AdItem
    abstract fun createAdTypeExtra(adInfo: AdSlot): AdItem
    abstract fun createAdTypeDefault(adInfo: AdSlot): AdItem

    companion object {
        /**
         * Used on the posted path. It times onPreload with elapsedRealtime, which ignores
         * wall-clock changes.
         */
        private fun runPreload(loader: AdLoader, context: Context) {
            val startTime = SystemClock.elapsedRealtime()
            loader.onPreload(context)
            AdLogger.forTag(StringDecoder.decode("", ""))
                .log(StringDecoder.decode("", "") + loader.adType + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode("", ""))
        }

        private fun runInitOnMainThread(loader: AdLoader, context: Context) {
            val startTime = SystemClock.elapsedRealtime()
            loader.onInitOnMainThread(context)
            AdLogger.forTag(StringDecoder.decode("", ""))
                .log(StringDecoder.decode("", "") + loader.adType + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode("", ""))
        }
    }

    /**
     * A modelId of 100, 200, 300, 400, 500 or 600 picks the matching create method. Any other
     * value, such as 700 or 0, returns null.
     */
    open fun selectAd(adInfo: AdSlot): AdItem? {
        return when (adInfo.modelId) {
            100 -> createAdType100(adInfo)
            200 -> createAdType200(adInfo)
            300 -> createAdType300(adInfo)
            400 -> createAdType400(adInfo)
            500 -> createAdType500(adInfo)
            600 -> createAdType600(adInfo)
            else -> null
        }
    }

    /**
     * This is looked up from StrategyManager on every read.
     */
    val cacheKey: String?
        get() = StrategyManager.getInstance().getPlatformName(adType)

    fun prepare(context: Context) {
        val logger = AdLogger
        logger.forTag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + javaClass.javaClass.getSimpleName() + StringDecoder.decode("", ""))

        if (!preloaded) {
            if (isMainThreadOnly()) {
                Handler(Looper.getMainLooper()).post { runPreload(this, context) }
            } else {
                val startTime = SystemClock.elapsedRealtime()
                onPreload(context)
                logger.forTag(StringDecoder.decode("", ""))
                    .log(StringDecoder.decode("", "") + adType + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode("", ""))
            }
            // In the posted case the flag is set before the preload has run, so it means scheduled
            // rather than finished.
            preloaded = true
        }

        if (!mainThreadDone) {
            // The config is read on each prepare call until the init has run or been posted.
            val config = AppContextHolder.getConfigOrDefault()
            if (config.isAdEnabled()) {
                if (isMainThreadOnly()) {
                    // This is posted after the same call's preload, so the main looper's queue
                    // runs the preload first.
                    Handler(Looper.getMainLooper()).post { runInitOnMainThread(this, context) }
                } else {
                    val startTime = SystemClock.elapsedRealtime()
                    onInitOnMainThread(context)
                    val isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread()
                    logger.forTag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", "") + adType + StringDecoder.decode("", "") + Thread.currentThread() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode("", ""))
                }
                mainThreadDone = true
            }
        }
    }
}
