/*
 * Caches one ad per slot key built from platform ad id, width and height, and hands results to
 * AdLoadListener callbacks. requestAd is the entry point: it drops an expired entry, then either
 * reuses the cached item according to its adType or calls fetchAd. fetchAd uses obtainAd to ask
 * the registered workshop for the platform to select an ad. When no workshop or no ad is found,
 * the result is cached as an AdErrorItem, so later requests for that key get the same error until
 * the entry is removed. A background coroutine started with the singleton sweeps the shared map
 * about every 30 seconds with isExpired, which also destroys stale ads.
 */
package app.ads

import ad.config.AppContextHolder
import android.os.SystemClock
import app.util.StringDecoder
import ads.baidu.error.ApiError
import ads.baidu.error.ApiError7001
import ads.baidu.error.ApiError7002
import ads.baidu.error.ApiError7003
import app.logging.Logger.AdLogger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * There is a single instance, reached through instance; the private constructor keeps the cleanup
 * coroutine from being started more than once.
 */
class AdCache private constructor() {
    companion object {
        /**
         * 50 × 60 × 1000 = 3,000,000 ms, which is 50 minutes measured on elapsedRealtime.
         */
        const val MAX_AGE_MS = 50L * 60L * 1000L
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdCache() }
        @JvmStatic
        val instance by instanceLazy
        const val CLEANUP_INTERVAL_MS = 1000 * 30L
    }

    /**
     * Keys are "platformAdId_width_height", for example "p1_320_50"; a null platformAdId becomes
     * "null_320_50" through the string template.
     */
    private val ads = ConcurrentHashMap<String, AdItem>()

    init {
        // Periodically drops expired entries from the cache.
        val mutex = Mutex()
        // The loop never ends, so it runs for the whole process and waits one interval before the
        // first sweep.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                mutex.lock()
                try {
                    delay(CLEANUP_INTERVAL_MS)
                    while (true) {
                        // Removing through the ConcurrentHashMap iterator is allowed while other
                        // threads read and write the map.
                        val adIterator1 = ads.iterator()
                        while (adIterator1.hasNext()) {
                            val ad = adIterator1.next().value
                            if (isExpired(ad)) {
                                adIterator1.remove()
                            }
                        }
                        delay(CLEANUP_INTERVAL_MS)
                    }
                } finally {
                    mutex.unlock()
                }
            }
        }
    }

    // Returns false only for a fresh ad that is not in state 3..6; destroys ads that are too old or in state 5.
    private fun isExpired(ad: AdItem?): Boolean {
        // A null entry is never still valid, so requestAd treats a missing key as expired and just
        // falls through to fetching.
        val stillValid = (ad != null && SystemClock.elapsedRealtime() - ad.timestamp < MAX_AGE_MS) && !(ad is FlyweightAdBase && ad.adType in arrayOf(3, 4, 5, 6))
        if (stillValid) return false
        // Types 3, 4 and 6 are reported as expired without destroy; only aged ads and type 5 are
        // destroyed. Example: timestamp 1,000 and now 3,001,000 give a difference of 3,000,000,
        // which is not below MAX_AGE_MS, so the ad is destroyed.
        if ((ad != null && SystemClock.elapsedRealtime() - ad.timestamp >= MAX_AGE_MS) || (ad is FlyweightAdBase && ad.adType == 5)) {
            AdLogger.getTracker(StringDecoder.decode("","")).warn(
                StringDecoder.decode("","")+ ad +StringDecoder.decode("","")+ ad?.adType
            )
            ad?.destroy()
        }
        return true
    }

    /**
     * Builds an item only when the key is absent and returns whatever is stored under the key,
     * which may be a cached AdErrorItem.
     */
    private fun obtainAd(adInfo: AdSlot): AdItem? {
        val adKey =  "${adInfo.platformAdId}_${adInfo.adWidth}_${adInfo.adHeight}"
        if (!ads.containsKey(adKey)) {
            val factory = AdWorkshopRegistry.getAdWorkshop(adInfo.platformInfo?.platformId)
            if (factory == null) {
                AdLogger.getTracker(StringDecoder.decode("","")).error(
                    StringDecoder.decode("","")+ adInfo.platformInfo?.platformId
                )
                ads[adKey] = AdErrorItem(ApiError7001())
            } else {
                // The workshop is prepared with the app context unless it is both preloaded and
                // finished on the main thread.
                if (factory.preloaded && factory.mainThreadDone) {

                } else {
                    factory.prepare(AppContextHolder.getContext())
                }
                AdLogger.getTracker(StringDecoder.decode("","")).debug(
                    StringDecoder.decode("","")+ factory::class.simpleName
                )
                val adItem = factory.selectAd(adInfo)
                if (adItem == null) {
                    AdLogger.getTracker(StringDecoder.decode("","")).error(
                        StringDecoder.decode("","")+ adInfo.modelId
                    )
                    ads[adKey] = AdErrorItem(ApiError7002())
                } else {
                    ads[adKey] = adItem
                    AdLogger.getTracker(StringDecoder.decode("","")).debug(
                        StringDecoder.decode("","") +adItem::class.simpleName+StringDecoder.decode("","")+ adInfo
                    )
                }
            }
        }
        return ads[adKey]
    }

    /**
     * Returns the bid price of a cached FlyweightAdBase, or null when the key is missing or holds
     * another item type.
     */
    fun getAdIdentifier(platformAdId: String?, adWidth: Int, adHeight: Int): Int? {
        val adKey =  "${platformAdId}_${adWidth}_${adHeight}"
        return (ads[adKey] as? FlyweightAdBase)?.getBidPrice()
    }

    /**
     * isFailed checks for adType 2 and isLoading checks for adType 1; both return false for a
     * missing key.
     */
    fun isFailed(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val adKey =  "${platformAdId}_${adWidth}_${adHeight}"
        return ads[adKey]?.adType == 2
    }

    fun isLoading(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val adKey =  "${platformAdId}_${adWidth}_${adHeight}"
        return ads[adKey]?.adType == 1
    }

    fun fetchAd(
        adTrackData: AdSlotConfig,
        flyweightCallback: AdLoadListener?,
        adWidth: Int,
        adHeight: Int
    ): AdItem? {
        val adKey =  "${adTrackData.platformAdId}_${adWidth}_${adHeight}"
        val adInfo = AdSlot(
            slotId = adTrackData.slotId,
            platformInfo = adTrackData.platformInfo,
            platformAdId = adTrackData.platformAdId,
            modelId = adTrackData.modelId?.toInt(),
            extra = "",
            adWidth = adWidth,
            adHeight = adHeight
        )
        val ad = obtainAd(adInfo)

        when {
            ad == null -> flyweightCallback?.onAdLoaded(AdErrorItem(ApiError7003()))
            // The listener forwards an error wrapped in an AdErrorItem, or the ad itself once it
            // finishes. The callback is therefore deferred for flyweight ads and immediate for
            // every other item.
            ad is FlyweightAdBase -> {
                ad.addAdFinishListener(object : AdFinishListener {
                    override fun onError(adError: ApiError) {
                        flyweightCallback?.onAdLoaded(AdErrorItem(adError))
                    }

                    override fun onFinished() {
                        flyweightCallback?.onAdLoaded(ad)
                    }

                })
                ad.pause()
            }
            else -> flyweightCallback?.onAdLoaded(ad)
        }
        // Stores the returned item back under the key, so the next requestAd for the same slot
        // finds it.
        ads[adKey] = ad!!
        return ad
    }

    fun requestAd(
        adTrackData: AdSlotConfig,
        adFlyweightCallback: AdLoadListener,
        adWidth: Int,
        adHeight: Int
    ) {
        val adKey = "${adTrackData.platformAdId}_${adWidth}_${adHeight}"
        // Eviction happens before the lookup, so any branch below sees only entries that isExpired
        // accepted.
        val isExp = isExpired(ads[adKey])
        if(isExp) ads.remove(adKey)
        val ad = ads[adKey]
        when {
            ad == null -> {
                AdLogger.getTracker(StringDecoder.decode("","")).debug(
                    StringDecoder.decode("","")+ adKey
                )
                fetchAd(adTrackData, adFlyweightCallback, adWidth, adHeight)
            }
            ad is FlyweightAdBase -> {
                AdLogger.getTracker(StringDecoder.decode("","")).debug(
                    StringDecoder.decode("","") + adKey+StringDecoder.decode("","") + ad.adType
                )
                // Types 0 and 1 wait for the finish listener; only type 0 is also paused. Type 2
                // is delivered at once.
                when (ad.adType) {
                    0 -> {
                        ad.addAdFinishListener(object : AdFinishListener {
                            override fun onError(adError: ApiError) {
                                adFlyweightCallback.onAdLoaded(AdErrorItem(adError))
                            }

                            override fun onFinished() {
                                adFlyweightCallback.onAdLoaded(ad)
                            }

                        })
                        ad.pause()
                    }
                    1 -> {
                        ad.addAdFinishListener(object : AdFinishListener {
                            override fun onError(adError: ApiError) {
                                adFlyweightCallback.onAdLoaded(AdErrorItem(adError))
                            }

                            override fun onFinished() {
                                adFlyweightCallback.onAdLoaded(ad)
                            }

                        })
                    }
                    2 -> {
                        adFlyweightCallback.onAdLoaded(ad)
                    }
                    // Entries of these types are removed and replaced by a fresh fetch for the
                    // same slot.
                    3, 4 -> {
                        ads.remove(adKey)
                        fetchAd(adTrackData, adFlyweightCallback, adWidth, adHeight)
                    }
                    5, 6 -> {
                        ads.remove(adKey)
                        fetchAd(adTrackData, adFlyweightCallback, adWidth, adHeight)
                    }
                    else -> {

                    }
                }
            }
            else -> {
                // A non-flyweight entry, such as a cached AdErrorItem, is logged and passed to the
                // callback unchanged.
                AdLogger.getTracker(StringDecoder.decode("","")).error(
                    StringDecoder.decode("","") + adKey+StringDecoder.decode("","") + ad
                )
                adFlyweightCallback.onAdLoaded(ad)
            }
        }
    }

}
