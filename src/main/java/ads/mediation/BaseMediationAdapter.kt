/*
 * Base class for mediation ad adapters on the TTAdSdk. pause() starts loading: if the SDK is ready
 * it calls loadAd at once, otherwise it posts sdkReadyPoller on the main-thread handler, which
 * checks again and calls loadAd once the SDK is ready. After a load, subclasses pass the mediation
 * result maps to reportLoadSuccess. That method logs the maps, pulls out network id, slot id and
 * eCPM, and forwards them to FlyweightAdBase.onLoadSuccess.
 */
package ads.mediation

import ad.config.AppContextHolder
import ad.config.toDoubleOrZero
import ad.text.StringAppender
import ads.platforms.AdPlatformRegistry
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import app.ads.FlyweightAdBase
import app.logging.Logger
import app.util.StringDecoder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * 中介广告适配器的基础类。
 *
 * 提供共用的功能，例如等待 SDK 就绪后加载、加载成功处理、以及中介平台 ID 转换。
 * 子类需实作 [loadAd]、[adSlot]。
 */
abstract class BaseMediationAdapter(adInfo: app.ads.AdSlot) : FlyweightAdBase(adInfo) {

    /**
     * Both maps are logged before extraction, and contentMap and requestId are forwarded unchanged
     * to onLoadSuccess.
     */
    open fun reportLoadSuccess(ttValueContentMap: Map<*, *>?, contentMap: Map<*, *>?, requestId: String? = null) {
        Logger.AdLogger.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + "${ttValueContentMap}")
        Logger.AdLogger.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + "${contentMap}")

        // A null map or a missing key gives 0, which mapNetworkId then also turns into 0.
        val adNetworkId = ttValueContentMap?.get(StringDecoder.decode("", "")) as Int? ?: 0
        // Kotlin's nullable toString yields the text "null" when the map or key is absent, so this
        // value is never a null reference.
        val adNetworkSlotId = ttValueContentMap?.get(StringDecoder.decode("", "")).toString()
        // The eCPM is scaled by 100 and passed on as text. For example, 1.25 becomes 125.0 and is
        // passed as "125.0".
        val ecpmPrecision = (ttValueContentMap?.get(StringDecoder.decode("", "")).toString().toDoubleOrZero() * 100).toString()
        // The raw mediation network id is translated to a registry platform id before it reaches
        // the base class.
        super.onLoadSuccess(mapNetworkId(adNetworkId), adNetworkSlotId, ecpmPrecision, contentMap, requestId)
    }

    /**
     * Supplied by each subclass.
     */
    abstract val adSlot: AdSlot
    /**
     * Writes every field of item into one log entry. A null item still produces an entry, with
     * each field read as null.
     */
    fun logEcpmInfo(item: MediationAdEcpmInfo?) {
        Logger.AdLogger.tag(StringDecoder.decode("", "")).log(buildString {
            append(StringDecoder.decode("", ""))
            StringAppender.appendStringPair(this, item?.sdkName, "", "")
            StringAppender.appendStringPair(this, item?.customSdkName, "", "")
            StringAppender.appendStringPair(this, item?.slotId, "", "")
            StringAppender.appendStringPair(this, item?.ecpm, "", "")
            // reqBiddingType goes straight into a string template, so a null prints as "null".
            append("${item?.reqBiddingType}")
            append(StringDecoder.decode("", ""))
            StringAppender.appendStringPair(this, item?.errorMsg, "", "")
            StringAppender.appendStringPair(this, item?.requestId, "", "")
            StringAppender.appendStringPair(this, item?.ritType, "", "")
            StringAppender.appendStringPair(this, item?.abTestId, "", "")
            StringAppender.appendStringPair(this, item?.scenarioId, "", "")
            StringAppender.appendStringPair(this, item?.segmentId, "", "")
            StringAppender.appendStringPair(this, item?.channel, "", "")
            StringAppender.appendStringPair(this, item?.subChannel, "", "")
            append("${item?.customData}")
            // This last line holds only spaces, so trimIndent drops it from the result.
            append("\n     ")
        }.trimIndent())
    }


    /**
     * 将中介返回的网络 ID 转换为平台 ID。
     */
    fun mapNetworkId(adNetworkId: Int): Int {
        // Mediation ids don't match registry keys. For example, 3 looks up registry entry 2 and 4
        // looks up entry 6. Unlisted ids, or a lookup that finds no platform, give 0.
        return when (adNetworkId) {
            1 -> AdPlatformRegistry.getPlatform(1)?.platformId
            3 -> AdPlatformRegistry.getPlatform(2)?.platformId
            4 -> AdPlatformRegistry.getPlatform(6)?.platformId
            5 -> AdPlatformRegistry.getPlatform(3)?.platformId
            7 -> AdPlatformRegistry.getPlatform(5)?.platformId
            8 -> AdPlatformRegistry.getPlatform(7)?.platformId
            else -> null
        } ?: 0
    }

    /**
     * 将 SDK 名称转换为平台 ID。
     *
     * @param sdkName SDK 名称。
     * @return 平台 ID（Int）。
     */
    fun mapSdkName(sdkName: String): Int {
        // Branches are compared by string equality from top to bottom, and the first match wins.
        // An unmatched name, or a platform absent from the registry, gives 0.
        return when (sdkName) {
            StringDecoder.decode("", "")   -> AdPlatformRegistry.getPlatform(1)?.platformId
            StringDecoder.decode("", "")   -> AdPlatformRegistry.getPlatform(2)?.platformId
            StringDecoder.decode("", "")    -> AdPlatformRegistry.getPlatform(3)?.platformId
            StringDecoder.decode("", "")  -> AdPlatformRegistry.getPlatform(5)?.platformId
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(6)?.platformId
            StringDecoder.decode("", "")       -> AdPlatformRegistry.getPlatform(7)?.platformId
            else -> null
        } ?: 0
    }

    /**
     * Subclasses that override pause must call super, or the ready check and loading won't run.
     */
    @CallSuper
    override fun pause() {
        super.pause()
        if (TTAdSdk.isSdkReady()) {
            loadAd()
        } else {
            // The first re-check happens after 200 ms.
            mainHandler.postDelayed(sdkReadyPoller, 200)
        }
    }

    /**
     * SDK 未就绪时定时重新检查，就绪后再加载。
     */
    val sdkReadyPoller: Runnable by lazy {
        // An object expression is used so that this inside run() means the Runnable itself, which
        // it re-posts. Inside a lambda, this would mean the adapter.
        object : Runnable {
            override fun run() {
                if (TTAdSdk.isSdkReady()) {
                    loadAd()
                } else {
                    // Checks again every 400 ms until the SDK reports ready.
                    mainHandler.postDelayed(this, 400)
                }
            }
        }
    }

    /**
     * 子类实作此方法以执行实际的广告加载。
     */
    abstract fun loadAd()
    /**
     * 主线程 Handler（供 sdkReadyPoller 轮询使用）。
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * TTAdNative 实例，以当前 Activity 通过 TTAdSdk.getAdManager().createAdNative 创建。
     */
    val adNative: TTAdNative by lazy {
        // Created on first access, using whatever activity is current at that moment. Later
        // activity changes don't replace this instance.
        TTAdSdk.getAdManager().createAdNative(AppContextHolder.getConfigOrDefault().activityGetter?.getCurrentActivity())
    }
}
