/*
 * Chooses and loads ads for numbered slots. showAd asks SlotManager for the page config and takes
 * the slot's priceAD waterfall. It requests every entry at once through requestAd and reports the
 * highest bid to the caller's callback on the Main dispatcher. requestAd turns AdCache's listener
 * callback into a suspending call, while loadAds fires the same cache requests without waiting and
 * shares one ParallelAdLoader among them. The lookup methods gather the slot's bidding, price and
 * bottom waterfalls in that order and ask AdCache about the first entry only; one lazily built
 * instance holds the optional listener used for slot 1010.
 */
package ad.loader

import ad.config.AppContextHolder
import ad.config.TextAppender
import ad.text.IntAppender
import ad.text.StringAppender
import ads.platforms.AdPlatformRegistry
import app.ads.AdCache
import app.ads.AdItem
import app.ads.AdLoadListener
import app.ads.AdSlotConfig
import app.ads.AdWorkshopRegistry
import app.ads.FlyweightAdBase
import app.ads.config.AdConfig
import app.ads.config.PageConfig
import app.ads2.SlotManager
import app.logging.Logger
import app.util.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdManager {
    /**
     * Optional listener that gets named events only while slot 1010 is processed. As a JVM field
     * it has no generated getter or setter, so the explicit get/set methods below do not clash
     * with it.
     */
    @JvmField
    var adEventCallback: AdEventListener? = null

    /**
     * @Param slotId slot广告位的id
     */
    fun showAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0, adFallOutCallback: AdLoadCallback? = null, coroutineScope: CoroutineScope = GlobalScope) {
        // Logs the requested slot id before any config lookup.
        Logger.AdLogger.forTag(StringDecoder.decode("", ""))
            .info(TextAppender.appendJoined("", "", StringBuilder(), slotId))
        // The page config comes back as a possibly null PageConfig in this callback. Every outcome
        // below ends in either onAdLoaded or onAdFailed on the caller's callback, if one was
        // given.
        SlotManager.getInstance().requestSlot(object : app.ads2.AdLoadCallback {
            override fun onAdLoaded(adReq: PageConfig?) {
                //获取批量拉取的广告列表-slotId
                if (slotId == 1010) {
                    adEventCallback?.onEvent(StringDecoder.decode("", ""))
                }
                // The global ad switch is read on each callback, so turning ads off makes the next
                // showAd fail without looking at any waterfall.
                val adEnabled = AppContextHolder.getConfigOrDefault().isAdEnabled()
                if (adEnabled) {
                    if (adReq == null) {
                        // Failure is posted to the Main dispatcher of the given scope, so the
                        // callback runs on the main thread, as on the success path.
                        coroutineScope.launch(Dispatchers.Main) {
                            adFallOutCallback?.onAdFailed()
                        }
                        return
                    }

                    // Only the first list entry whose slotId matches is used. Only its priceAD
                    // waterfall feeds the bid below, unlike the lookup methods, which also read
                    // the bidding and bottom waterfalls.
                    val slotItem = adReq.adList?.firstOrNull {
                        it?.slotId == slotId
                    }
                    val priceAd = slotItem?.priceAD
                    val waterfall = priceAd?.waterfall
                    if (waterfall == null || waterfall.isEmpty()) {
                        // Warning text is the slot id followed by a decoded suffix.
                        val slotIdStr = StringBuilder().apply {
                            append(slotId)
                            append(StringDecoder.decode("", ""))
                        }.toString()
                        Logger.AdLogger.forTag(StringDecoder.decode("", ""))
                            .warn(slotIdStr)
                        coroutineScope.launch(Dispatchers.Main) {
                            adFallOutCallback?.onAdFailed()
                        }
                        return
                    } else {
                        if (slotId == 1010) {
                            adEventCallback?.onEvent(StringDecoder.decode("", ""))
                        }
                    }
                    // The whole bid runs inside one Main coroutine. The requests only suspend
                    // inside requestAd, so the main thread is not blocked while they wait.
                    coroutineScope.launch(Dispatchers.Main) {

                        if (slotId == 1010) {
                            adEventCallback?.onEvent(StringDecoder.decode("", ""))
                        }
                        //出价广告并行请求，再选出当前价格最高的广告并返回
                        val await = waterfall.map {
                             // All async requests are created by the first map before the second
                             // map awaits any of them, so the requests run at the same time. The
                             // results keep waterfall order.
                             async {
                                return@async requestAd(slotId, adWidth, adHeight, it)
                            }
                        }.map {
                            it.await()
                        }
                        // Null results and items that are not FlyweightAdBase are dropped here, so
                        // a failed platform simply takes no part in the bid.
                        val flyweightAds = await.filterIsInstance<FlyweightAdBase>()
                        flyweightAds.forEach { ad ->
                            Logger.AdLogger.forTag(StringDecoder.decode("", ""))
                                .log(StringDecoder.decode("", "") + slotId + StringDecoder.decode("", "") + ad.getBidPrice() + StringDecoder.decode("", "") + ad.price)
                        }
                        // Ties keep the earliest item in waterfall order. For example, bids 3, 5,
                        // 5 select the second entry; if no result is left, the callback gets
                        // onAdFailed.
                        val maxItem = flyweightAds.maxByOrNull {
                            it.getBidPrice()
                        }
                        if (maxItem != null) {
                            //获取当前选择的最高价格
                            Logger.AdLogger.forTag(StringDecoder.decode("", ""))
                                .log(StringDecoder.decode("", "") + maxItem.platformId + StringDecoder.decode("", "") + maxItem.getBidPrice() + StringDecoder.decode("", "") + maxItem.price)
                            adFallOutCallback?.onAdLoaded(maxItem)
                        } else {
                            adFallOutCallback?.onAdFailed()
                        }
                    }
                } else {
                    coroutineScope.launch(Dispatchers.Main) {
                        adFallOutCallback?.onAdFailed()
                    }
                }
            }
        })
    }

    fun getAdEventCallback(): AdEventListener? {
        return this.adEventCallback
    }

    /**
     * Zero width and height are passed as the default size.
     */
    fun findFirstAdUnitId(slotId: Int): Int? = findFirstAdUnitId(slotId, 0, 0)

    /**
     * 查找该slot第一个广告配置对应的缓存标识
     */
    fun findFirstAdUnitId(slotId: Int, adWidth: Int, adHeight: Int): Int? {
        // Waterfalls are appended in the order bidding, price, bottom. The forEach returns on the
        // first element, so only that entry is consulted; for example, an empty bidding list and a
        // price list [A, B] give A's identifier. If no entries are collected, the result is null.
        val listArray = arrayListOf<AdConfig?>()
        val slot = SlotManager.getInstance().findSlotItem(slotId)
        slot?.biddingAD?.waterfall?.let {
            listArray.addAll(it)
        }
        slot?.priceAD?.waterfall?.let {
            listArray.addAll(it)
        }
        slot?.bottomAD?.waterfall?.let {
            listArray.addAll(it)
        }
        listArray.forEach {
            return AdCache.instance.getAdIdentifier(it?.adId, adWidth, adHeight)
        }
        return null

    }

    /**
     * Zero width and height are passed as the default size.
     */
    fun canShowAd(slotId: Int): Boolean = canShowAd(slotId, 0, 0)

    /**
     * 查找当前广告的状态
     */
    fun canShowAd(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        // Same collection order as findFirstAdUnitId. The result is AdCache's isFailed answer for
        // the first collected entry, or false when the slot or all its waterfalls are missing.
        val listArray = arrayListOf<AdConfig?>()
        val slot = SlotManager.getInstance().findSlotItem(slotId)
        slot?.biddingAD?.waterfall?.let {
            listArray.addAll(it)
        }
        slot?.priceAD?.waterfall?.let {
            listArray.addAll(it)
        }
        slot?.bottomAD?.waterfall?.let {
            listArray.addAll(it)
        }
        listArray.forEach {
            return AdCache.instance.isFailed(it?.adId, adWidth, adHeight)
        }
        return false
    }

    /**
     * Zero width and height are passed as the default size.
     */
    fun hasLoadedAd(slotId: Int): Boolean = hasLoadedAd(slotId, 0, 0)

    fun hasLoadedAd(slotId: Int, adWidth: Int, adHeight: Int): Boolean {
        val listArray = arrayListOf<AdConfig?>()
        val slot = SlotManager.getInstance().findSlotItem(slotId)
        slot?.biddingAD?.waterfall?.let {
            listArray.addAll(it)
        }
        slot?.priceAD?.waterfall?.let {
            listArray.addAll(it)
        }
        slot?.bottomAD?.waterfall?.let {
            listArray.addAll(it)
        }
        listArray.forEach {
            return AdCache.instance.isFailed(it?.adId, adWidth, adHeight)
        }
        // 如果没有广告，则返回 false
        return false
    }

    fun loadAds(slotId: Int, adReqKey: Int, adDataList: List<AdConfig>, parallelAdFlyweightCallback: AdLoadListener, adWidth: Int, adHeight :Int) {
        // The loader is given the number of configs, one for each cache request started below.
        val callback = ParallelAdLoader(parallelAdFlyweightCallback, adDataList.size)
        //拆分多平台的广告信息，多平台广告并行请求
        for (adData in adDataList) {
            // Each config gets its own request right away and the loop does not wait. Results
            // arrive through the shared loader in whatever order the platforms answer.
            AdCache.instance.requestAd(
                //广告信息
                AdSlotConfig(
                    slotId,
                    AdPlatformRegistry.getPlatform(adData.platformId),
                    adData.adId,
                    adData.model
                ), callback, adWidth, adHeight,
            )
        }
    }

    /**
     * @param slotId slot广告位的id
     */
    fun showDefaultAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) {
        Logger.AdLogger.forTag(StringDecoder.decode("", ""))
            .info(TextAppender.appendJoined("", "", StringBuilder(), slotId))
        // No callback is passed, so the outcome is not reported to the caller; the default
        // GlobalScope runs the Main-dispatched work.
        showAd(slotId, adWidth, adHeight)
    }

    /**
     * 请求单个广告
     */
    suspend fun requestAd(slotId: Int, adWidth: Int, adHeight: Int, adData: AdConfig?): AdItem? {
        // Suspends until AdCache calls the listener. The continuation may be resumed only once, so
        // a second onAdLoaded call would throw IllegalStateException, and a missing call leaves
        // the awaiting bid in showAd suspended.
        return suspendCoroutine { continuation ->
            if (slotId == 1010) {
                adEventCallback?.onEvent(StringDecoder.decode("", ""))
            }
            Logger.AdLogger.forTag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + slotId + StringDecoder.decode("", "") + adData)
            AdCache.instance.requestAd(
                //广告信息
                AdSlotConfig(
                    slotId,
                    AdPlatformRegistry.getPlatform(adData?.platformId),
                    adData?.adId,
                    adData?.model
                ),
                object : AdLoadListener {
                    override fun onAdLoaded(adFlyweight: AdItem?) {
                        // Priced items log slot, model and price; any other result, including
                        // null, logs slot and model only.
                        if (adFlyweight is FlyweightAdBase) {
                            val logger = Logger.AdLogger.forTag(StringDecoder.decode("", ""))
                            val builder = StringBuilder()
                            builder.append(StringDecoder.decode("", ""))
                            IntAppender.appendIntAndPair(builder, slotId, "", "")
                            StringAppender.appendStringPair(builder, adData?.model, "", "")
                            logger.log(builder.append(adFlyweight.price).toString())
                        } else {
                            val logger = Logger.AdLogger.forTag(StringDecoder.decode("", ""))
                            val builder = StringBuilder()
                            builder.append(StringDecoder.decode("", ""))
                            IntAppender.appendIntAndPair(builder, slotId, "", "")
                            logger.log(builder.append(adData?.model).toString())
                        }

                        // The raw result is returned, including null, and showAd filters it
                        // afterwards.
                        continuation.resume(adFlyweight)
                    }
                },//回调
                adWidth, adHeight
            )
        }
    }

    fun setAdEventCallback(adEventCallback: AdEventListener) {
        this.adEventCallback = adEventCallback
    }

    /**
     * Unlike setAdEventCallback, this accepts null, which clears the listener so that slot 1010
     * events are no longer sent.
     */
    fun setAdEventCallbackOrNull(adEventCallback: AdEventListener?) {
        this.adEventCallback = adEventCallback
    }


    companion object {
        @JvmStatic
        val instance: AdManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }
    }

    fun releaseAds() {
        AdWorkshopRegistry.initAll()
    }


}
