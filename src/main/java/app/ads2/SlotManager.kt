/*
 * Keeps one shared AdRequestLoader for the whole process and gives its ad response to requestSlot
 * callers, either at once or by adding them as listeners. The constructor starts a watcher
 * coroutine that drops the loader once it is 12 hours old, so the next requestSlot builds a fresh
 * one. findSlotItem reads the current loader's ad list.
 */
package app.ads2

import android.os.SystemClock
import app.ads.config.AdSlot2
import app.logging.Logger
import app.util.StringLookup.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 槽位管理器，负责槽位广告配置的加载与缓存
 */
class SlotManager {
    companion object {
        // 缓存检查间隔：30分钟
        const val REFRESH_INTERVAL_MS = 30 * 60 * 1000L

        // 12小时过期
        const val MAX_AGE_MS = 12 * 60 * 60 * 1000L

        /**
         * A synchronized lazy creates only one SlotManager, and so only one watcher coroutine.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SlotManager()
        }

        @JvmStatic
        fun getInstance() = instanceLazy.value
    }


    /**
     * Read by caller threads and written by the IO watcher; setting it to null is how expiry
     * forces a new load.
     */
    private var cachedSlot: AdRequestLoader? = null

    init {
        GlobalScope.launch {
            watchCacheObsolete()
        }
    }

    fun findSlotItem(slotId: Int): AdSlot2? {
        val items = cachedSlot?.adResponse?.adList
        // Null entries are skipped, and the first match wins if slot ids repeat.
        return items?.firstOrNull { it != null && it.slotId == slotId }
    }

    /**
     * With no loader or state 2, a new loader is made with this callback as its listener. State 1
     * answers at once from the cache. Any other state adds the callback to the existing loader.
     */
    fun requestSlot(slotStrategyCallback: AdLoadCallback) {
        // 没有缓存或状态为 2 时重新创建加载器
        if (cachedSlot == null || cachedSlot?.state == 2) {
            Logger.AdLogger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            val ads2Loader = AdRequestLoader()
            ads2Loader.addListener(slotStrategyCallback)
            cachedSlot = ads2Loader
        } else if (cachedSlot!!.state != 1) {
            Logger.AdLogger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            cachedSlot!!.addListener(slotStrategyCallback)
        } else {
            // 状态为 1 时直接回调缓存的结果
            Logger.AdLogger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            slotStrategyCallback.onAdLoaded(cachedSlot!!.adResponse)
        }
    }

    private suspend fun watchCacheObsolete() = withContext(Dispatchers.IO) {
        // 每30分钟检查一次
        delay(REFRESH_INTERVAL_MS)
        while (true) {
            val currentTime = SystemClock.elapsedRealtime()
            // With no loader, the start time counts as 0, so the age equals the whole uptime.
            val cacheAge = currentTime - (cachedSlot?.startTimeMs ?: 0L)
            // 如果缓存超过 12 小时就清空
            if (cacheAge >= MAX_AGE_MS) {
                // A loader started at 5,000,000 ms reaches 43,200,000 ms of age at 48,200,000 ms.
                // Checks run 1,800,000 ms apart, so it can stay up to 30 minutes past that.
                cachedSlot = null
            }
            delay(REFRESH_INTERVAL_MS)
        }
    }
}
