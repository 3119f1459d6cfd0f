/*
 * Routes AnyThink ad-source callbacks for one ad slot into the shared reporting base. A status
 * listener counts request attempts and turns bidding or load failures into error reports. The
 * report methods forward load, show and render results with a derived platform id, placement id
 * and scaled eCPM. reportAdEvent stores the source type from its event map in adSourceType, and
 * later platform lookups read it, so other calls use whatever type the latest load report set,
 * starting at 0. A failure whose parsed firm id and code pair is in the configured block list also
 * applies a network filter to platform-1002 waterfall entries of the page strategy.
 */
package ad.source.report

import ad.config.AppContextHolder
import ad.config.StrategyManager
import ads.platforms.AdPlatformRegistry
import app.ads.AdSlot
import app.ads.FlyweightAdBase
import app.ads.config.AdConfig
import app.ads.config.AdSlot2
import app.ads.config.PageConfig
import app.util.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import app.logging.Logger.AdLogger

abstract class AdSourceReporter(adInfo: AdSlot) : FlyweightAdBase(adInfo) {

    /**
     * Starts at 0 and is changed only by reportAdEvent: a missing key or null map sets it to null,
     * while a failed cast keeps the previous value.
     */
    private var adSourceType: Int? = 0
    var statusListener: ATAdSourceStatusListener = object : ATAdSourceStatusListener {
        public override fun onAdSourceAttempt(adInfo: ATAdInfo) {
            // 广告源开启请求
            val platformId = adInfo.getNetworkPrice(adSourceType)
            // Only platform ids 1 and 1001 are counted; other source attempts are ignored.
            if (platformId == 1 || platformId == 1001) {
                RequestCounter.increment()
            }
        }

        public override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
        }

        public override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
        }

        public override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
            // Bidding failures take the isBidding branch, which reports even when no firm id or
            // code was parsed.
            handleLoadFailure(adInfo, adError, true)
        }

        public override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
        }

        public override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
            handleLoadFailure(adInfo, adError, false)
        }

    }

    /**
     * 处理加载失败回调
     * @param adInfo 广告信息
     * @param adError 错误信息
     * @param isBidding 是否为竞价加载失败
     */
    fun handleLoadFailure(adInfo: ATAdInfo, adError: AdError, isBidding: Boolean) {
        val platformId = adInfo.getNetworkPrice(adSourceType)
        if (platformId == 1 || platformId == 1001) {
            val placementId = adInfo.getNetworkPlacementId() ?: ""
            // The scaled eCPM is truncated to an int, so an eCPM of 2.5 becomes 25000.
            val ecpm = getEcpmValue(adInfo).toInt()
            // 从错误信息中逐行解析键值对，提取两个数值字段
            var firmId = 0
            var code = 0
            // Each match gives a key in group 1 and a value in group 2; a value that fails to
            // parse is ignored and leaves its field at 0.
            val regex: Regex = Regex(StringDecoder.decode("", ""))
            for (matchResult in regex.findAll(adError.getFullErrorInfo())) {
                val keyString: String = matchResult.groupValues[1]
                val valueString: String = matchResult.groupValues[2].trim()
                if (keyString == StringDecoder.decode("", "")) {
                    try {
                        firmId = valueString.toInt()
                    } catch (e: Exception) {
                    }
                }
                if (keyString == StringDecoder.decode("", "")) {
                    try {
                        // The code is group 1 of a second pattern that must match the whole value;
                        // a value that does not match leaves code unchanged.
                        val codeRegex: Regex = Regex(StringDecoder.decode("", ""))
                        val match: MatchResult? = codeRegex.matchEntire(valueString)
                        if (match != null) {
                            code = match.groupValues[1].trim().toInt()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Bidding failures report 0 for firm id and code, whatever was parsed, and prefix the
            // raw error text.
            if (isBidding) {
                reportErrorStats(platformId, placementId, ecpm, 0, 0, StringDecoder.decode("", "") + adError.getFullErrorInfo())
                AdLogger.getInstance(StringDecoder.decode("", "")).logError(
                    StringDecoder.decode("", "") + getInfo().slotId +
                            StringDecoder.decode("", "") + platformId +
                            StringDecoder.decode("", "") + placementId +
                            StringDecoder.decode("", "") + adError.getFullErrorInfo(),
                )
            } else {
                // A plain load failure is reported only if parsing found a nonzero firm id or
                // code.
                if (firmId != 0 || code != 0) {
                    reportErrorStats(platformId, placementId, ecpm, firmId, code, adError.getFullErrorInfo())
                    AdLogger.getInstance(StringDecoder.decode("", "")).logError(
                        StringDecoder.decode("", "") + getInfo().slotId +
                                StringDecoder.decode("", "") + platformId +
                                StringDecoder.decode("", "") + placementId +
                                StringDecoder.decode("", "") + firmId +
                                StringDecoder.decode("", "") + code +
                                StringDecoder.decode("", "") + adError.getFullErrorInfo(),
                    )
                }
            }
            val filterList: List<String>? = AppContextHolder.getConfigOrDefault().blockedFirmPairs
            // Entries are compared as the text "firmId,code", so firm id 8 and code 40020 give
            // "8,40020"; the parsed values are used here on the bidding path too.
            if (filterList != null && filterList.contains("$firmId,$code")) {
                AdLogger.getInstance(StringDecoder.decode("", "")).logInfo(
                    StringDecoder.decode("", "") + getInfo().slotId +
                            StringDecoder.decode("", "") + firmId +
                            StringDecoder.decode("", "") + code +
                            StringDecoder.decode("", "") + placementId + StringDecoder.decode("", ""),
                )
                val listName: MutableList<String> = ArrayList()
                // A null strategy leaves listName empty, so no filter is applied.
                val pageConfig: PageConfig? = StrategyManager.getInstance().loadStrategyConfig()
                if (pageConfig != null) {
                    for (slot: AdSlot2? in pageConfig.adList.orEmpty()) {
                        // listOfNotNull drops missing waterfalls before flattening, so a slot
                        // without one of the three tiers still contributes the others.
                        val listAll: List<AdConfig?> = listOfNotNull(
                            slot?.biddingAD?.waterfall,
                            slot?.priceAD?.waterfall,
                            slot?.bottomAD?.waterfall,
                        ).flatten()
                        // Only platform 1002 entries are kept, and entries with a null adId are
                        // skipped.
                        val listDemo: List<AdConfig?> = listAll.filter { config: AdConfig? -> config?.platformId == 1002 }
                        val demoNames: MutableList<String> = ArrayList()

                        for (adConfig: AdConfig? in listDemo) {
                            val name: String? = adConfig?.adId
                            if (name != null) demoNames.add(name)
                        }
                        listName.addAll(demoNames)
                    }
                }

                // Each collected ad id gets the same two-entry filter list; an id that appears in
                // several slots is set again.
                for (name: String? in listName) {
                    ATSDK.setFilterNetworkFirmIdList(
                        name,
                        listOf(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        ),
                    )
                }
            }
        }
    }

    // 这些渠道的上报信息从 extInfoMap 中读取
    val extInfoFirmIds: List<Int> = listOf(101483, 101603)
    /**
     * Returns 0 for null info or an eCPM of 1.1 or less, otherwise eCPM times 10000 as a Double,
     * so 2.5 gives 25000.0 and its text is "25000.0".
     */
    fun getEcpmValue(adInfo: ATAdInfo?): Number {
        if (adInfo == null) {
            return 0
        }
        if (adInfo.ecpm <= 1.1) {
            return 0
        }
        return (adInfo.ecpm * 10000)
    }
    /**
     * Returns the registry platform id for the first matching name, or 0 when no branch matches or
     * the registry gives null.
     */
    fun getPlatformIdByName(networkName: String): Int {
        val result = when (networkName) {
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(1)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(7)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(5)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(2)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(3)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(6)
            else -> null
        }
        return result?.platformId ?: 0
    }

    /**
     * 上报广告事件
     * @param adInfo 广告信息
     * @param contentMap 事件数据
     * @param requestId 请求ID
     */
    open fun reportAdEvent(
        adInfo: ATAdInfo?,
        contentMap: Map<*, *>? = null,
        requestId: String?
    ) {
        AdLogger.getInstance(StringDecoder.decode("", "")).logDebug(StringDecoder.decode("", "") + contentMap)
        try {
            // A non-Int value throws ClassCastException, which is swallowed.
            adSourceType = contentMap?.get(StringDecoder.decode("", "")) as Int?
        } catch (e: Exception) {
        }
        // Computed after the update, so this report and later callbacks use the type just read.
        val platformId = adInfo.getNetworkPrice(adSourceType)
        super.onLoadSuccess(platformId, adInfo?.networkPlacementId ?: "", getEcpmValue(adInfo).toString(), contentMap, requestId)
    }
    fun reportShowResult(adInfo: ATAdInfo,requestId: String?){
        // For the two extInfoMap firm ids the platform comes from a name in extInfoMap; a missing
        // key becomes the text "null", which maps to platform 0.
        val platForm = if (extInfoFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) getPlatformIdByName(adInfo.extInfoMap[StringDecoder.decode("", "")].toString()) else adInfo.getNetworkPrice(adSourceType)
        // A missing key here gives the placement "null" instead of falling back to
        // networkPlacementId.
        val placementId = if (extInfoFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) adInfo.extInfoMap[StringDecoder.decode("", "")].toString() else adInfo.networkPlacementId
        reportShow(platForm,placementId, getEcpmValue(adInfo).toString(),requestId)
    }
    fun reportRequestResult(adInfo: ATAdInfo,requestId: String?){
        // Derives the platform and placement as reportShowResult does, but sends the result to
        // reportRender instead of reportShow.
        val platForm = if (extInfoFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) getPlatformIdByName(adInfo.extInfoMap[StringDecoder.decode("", "")].toString()) else adInfo.getNetworkPrice(adSourceType)
        val placementId = if (extInfoFirmIds.contains(adInfo.networkFirmId) && adInfo.extInfoMap != null) adInfo.extInfoMap[StringDecoder.decode("", "")].toString() else adInfo.networkPlacementId
        super.reportRender(platForm,placementId, getEcpmValue(adInfo).toString(),requestId)
    }
}
