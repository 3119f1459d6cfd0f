/*
 * Tracks the lifecycle of one ad instance: a numeric state, timing marks, the bid price and two
 * listener sets. Each stage becomes a log line, listener calls and a report to the configured
 * track listener. pause() marks state 1 and startTime, then onLoadSuccess or onLoadFailed runs,
 * and the load listeners are notified once and cleared. show() moves to state 3 and hands off to
 * doShow, and reportRender, failRender and reportClose follow; the durations are differences of
 * these marks, so the calls are expected in that order. For slot models 200, 300 and 400 an
 * ActivityTracker is registered on the Application while shown, and unregistered on close or
 * destroy.
 */
package app.ads

import app.logging.Logger.AdLogger
import ad.config.AppContextHolder
import ad.text.IntAppender
import ads.baidu.error.ApiError
import ads.baidu.error.ApiError7006
import app.status.AdResultCode
import app.status.ErrorCodes
import app.util.StringLookup
import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.util.UUID

/**
 * 广告数据的基础类.
 *
 * 功能: 抽取出广告数据模型的公共功能.
 */
abstract class FlyweightAdBase(val adInfo: AdSlot) : AdItem {
    /**
     * Set by pause() from the monotonic clock in milliseconds; onLoadSuccess reports loadTime -
     * startTime, so if pause() never ran the duration is the whole time since boot.
     */
    var startTime = 0L //开始加载请求的时间戳.
    /**
     * Set by onLoadSuccess; reportRender and failRender measure from this mark.
     */
    var loadTime = 0L //加载完成的时间
    /**
     * Set by reportRender; reportClose logs the time elapsed since this mark.
     */
    var renderTime = 0L //渲染时间
    /**
     * Taken once at construction from elapsedRealtime, which is not affected by wall-clock
     * changes.
     */
    override val timestamp = SystemClock.elapsedRealtime()

    //广告请求的 ID
    var requestId: String? = null

    // 状态: 1 加载中, 2 加载成功, 3 展示中, 4 渲染成功, 5 失败, 6 已销毁
    private var state: Int = 0
    /**
     * Whole-number bid: onLoadSuccess truncates the decimal string, so "12.9" becomes 12, and
     * reportRender overwrites it again; the private setter keeps these as the only writers.
     */
    var price = 0 //如果已经成功加载. 这里存储的就是广告 bid 价格.
        private set
    /**
     * The !! makes construction throw if the slot has no platformInfo; reportRender may replace
     * the value with the platform actually rendered.
     */
    var platformId: Int = adInfo.platformInfo!!.platformId //真实数据
    /**
     * Empty when the slot has no platform ad ID; reportRender only replaces it with a non-empty
     * value.
     */
    var platformAdId: String = adInfo.platformAdId ?: "" //真实数据

    // 广告加载回调
    private val loadCallbacks = mutableSetOf<AdFinishListener>()

    // 广告事件回调 (点击显示等)
    private val showCallbacks = mutableSetOf<AdEventListener>()
    /**
     * A random UUID per object, passed in every log line and report so that the records for one ad
     * can be joined.
     */
    private val instanceId = UUID.randomUUID().toString()
    fun getInstanceId() = instanceId

    //当前状态.
    override val adType: Int get() = state

    fun getInfo(): AdSlot = adInfo

    /**
     * Returns 0 until a load succeeds; subclasses may override it to supply their own bid.
     */
    open fun getBidPrice(): Int = price


    /**
     * 增加广告加载回调.
     */
    fun addAdFinishListener(flyweightAdFinishListener: AdFinishListener) {
        // A set, so adding an equal listener twice registers it once; it stays until the next load
        // success or failure clears the set.
        loadCallbacks.add(flyweightAdFinishListener)
    }

    /**
     * 接收广告数据或者广告事件的服务类可以存在多个.
     */
    fun addShowCallback(flyweightShowCallback: AdEventListener) {
        // Show callbacks are never cleared here, so every later show, render and close event
        // reaches them.
        showCallbacks.add(flyweightShowCallback)
    }


    /**
     * 广告加载成功: 记录价格并上报, 然后通知所有加载回调.
     */
    open fun onLoadSuccess(
        platformId: Int,
        adId: String,
        price: String,
        contentMap: Map<*, *>? = null,
        requestId: String? = null,
    ) {
        this.price = price.toDouble().toInt()
        setState(2)
        loadTime = SystemClock.elapsedRealtime()
        val logger = AdLogger.getLogger(StringLookup.resolve("", ""))
        val builder = StringBuilder()
        builder.append(StringLookup.resolve("", ""))
        IntAppender.appendIntAndPair(builder, adInfo.slotId, "", "")
        val message = builder.append(this.price)
            .append(StringLookup.resolve("", "")).append(platformId)
            .append(StringLookup.resolve("", "")).append(adId)
            .append(StringLookup.resolve("", "")).append(loadTime - startTime)
            .append(StringLookup.resolve("", "")).append(this)
            .append(StringLookup.resolve("", "")).append(instanceId).toString()
        logger.debug(message)
        // With no trackListener configured nothing is reported; the result code passed here is 1
        // and the duration is loadTime - startTime.
        AppContextHolder.getConfigOrDefault().trackListener?.reportAdContent(
            instanceId,
            adInfo.slotId, adInfo.modelId ?: 0,
            platformId, adId,
            adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
            price.toDouble().toInt(), 1,
            loadTime - startTime, contentMap, requestId ?: ""
        )
        for (loadCallback in loadCallbacks) {
            loadCallback.onFinished()
        }
        // Clearing after notifying means a second success or a later failure does not notify the
        // same listeners again.
        loadCallbacks.clear()
    }

    //自定义平台不带平台 ID 和广告位 ID.
    open fun onLoadSuccessWithPrice(
        price: String,
        contentMap: Map<*, *>? = null,
        requestId: String? = null,
    ) {
        // Custom platforms have no reported platform or ad ID, so 0 and "" are passed; otherwise
        // the slot's own IDs stand in.
        if (isTypeAllowed) {
            onLoadSuccess(0, "", price, contentMap, requestId)
        } else {
            onLoadSuccess(adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "", price, contentMap, requestId)
        }
    }

    /**
     * 广告加载失败: 通知所有加载回调并上报.
     */
    fun onLoadFailed(adError: ApiError) {
        AdLogger.getLogger(StringLookup.resolve("", "")).error(
            StringLookup.resolve("", "") + this + "" + adError + StringLookup.resolve("", "") + instanceId
        )

        // The state moves to 5 before the listeners run, so they observe the failed state.
        setState(5)
        for (loadCallback in loadCallbacks) {
            loadCallback.onError(adError)
        }
        loadCallbacks.clear()

        // 错误码由状态码和错误码的绝对值拼接而成
        val errorCode = "" + AdResultCode.AD_REQUEST_FAILURE.status + Math.abs(adError.errorCode)
        // errorCode joins the AD_REQUEST_FAILURE status digits with the absolute error code, e.g.
        // status 3 and error -12 give "312" and then 312; toInt throws if the joined digits exceed
        // the Int range. The branches differ only in which argument pair carries the slot's
        // platform and ad IDs.
        if (isTypeAllowed) {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdContent(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, errorCode.toInt(),
                SystemClock.elapsedRealtime() - startTime, null, ""
            )
        } else {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdContent(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "",
                0, errorCode.toInt(),
                SystemClock.elapsedRealtime() - startTime, null, ""
            )
        }
    }

    fun failLoad(errorCode: Int?, errorMessage: String?) {
        // A null code becomes 0.
        onLoadFailed(ApiError(errorCode ?: 0, errorMessage))
    }

    fun reportErrorStats(
        platformId: Int, platformAdId: String, price: Int, code0: Int, code1: Int, fullMessage: String,
    ) {
        // Forwards the caller's values unchanged together with the slot and model IDs; it changes
        // no state and notifies no listener.
        AppContextHolder.getConfigOrDefault().trackListener?.reportAdError(
            instanceId,
            adInfo.slotId, adInfo.modelId ?: 0,
            platformId, platformAdId, price, code0, code1, fullMessage
        )
    }

    /**
     * 广告展示时上报.
     */
    open fun reportShow(
        platformId: Int?,
        platformAdId: String?,
        price: String?,
        requestId: String? = null,
    ) {
        // Logs the current state, then calls onAdClicked on every show callback before reporting
        // through reportAdClick.
        val logger = AdLogger.getLogger(StringLookup.resolve("", ""))
        val builder = StringBuilder()
        builder.append(StringLookup.resolve("", ""))
        builder.append(this)
        builder.append(StringLookup.resolve("", ""))
        IntAppender.appendIntAndPair(builder, state, "", "")
        logger.debug(builder.append(instanceId).toString())
        for (showCallback in showCallbacks) {
            showCallback.onAdClicked()
        }
        // In the custom branch platformId!! throws if the caller passed null; a null price is
        // reported as 0.
        if (isTypeAllowed) {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdClick(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                platformId!!, platformAdId ?: "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                price?.toDouble()?.toInt() ?: 0, 0, requestId ?: ""
            )
        } else {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdClick(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "",
                price?.toDouble()?.toInt() ?: 0, 0, requestId ?: ""
            )
        }

    }

    fun reportShowDefault(requestId: String? = null) {
        reportShow(adInfo.platformInfo?.platformId, adInfo.platformAdId, StringLookup.resolve("", ""), requestId)
    }

    fun reportShowWithPrice(price: String, requestId: String? = null) {
        reportShow(adInfo.platformInfo?.platformId, adInfo.platformAdId, price, requestId)
    }

    /**
     * 广告关闭时上报.
     */
    fun reportClose() {
        val currentMark = SystemClock.elapsedRealtime()
        // The tracker is unregistered before its foregroundDuration is read for the show callbacks
        // below.
        if (AppContextHolder.appContext is Application) {
            (AppContextHolder.appContext as Application).unregisterActivityLifecycleCallbacks(stats)
        }
        val logger = AdLogger.getLogger(StringLookup.resolve("", ""))
        val builder = StringBuilder()
        builder.append(StringLookup.resolve("", ""))
        builder.append(this)
        builder.append(StringLookup.resolve("", ""))
        builder.append(currentMark - renderTime)
        builder.append(StringLookup.resolve("", ""))
        IntAppender.appendIntAndPair(builder, state, "", "")
        logger.debug(builder.append(instanceId).toString())
        // Each callback gets the integer price widened to Long and the requestId stored by
        // reportRender, or "" if render never ran.
        for (showCallback in showCallbacks) {
            showCallback.onAdReported(
                instanceId,
                adInfo.slotId,
                platformId, platformAdId,
                price.toLong(), stats.foregroundDuration, requestId ?: ""
            )
        }
        // The close record is sent through reportAdRequest with price 0 and duration 0.
        if (isTypeAllowed) {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdRequest(
                instanceId, adInfo.slotId, adInfo.modelId ?: 0,
                0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, 0L, requestId ?: ""
            )
        } else {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdRequest(
                instanceId, adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "",
                0, 0L, requestId ?: ""
            )
        }
    }

    /**
     * 广告渲染成功时上报.
     */
    fun reportRender(
        platformId: Int?,
        platformAdId: String?,
        price: String?,
        requestId: String? = null,
    ) {
        // Only a supplied value overrides the stored one, so a null argument keeps the
        // slot-derived ID.
        if (platformId != null) {
            this.platformId = platformId
        }
        if (!platformAdId.isNullOrEmpty()) {
            this.platformAdId = platformAdId
        }
        // State 4 and renderTime are set before logging, so the logged delay is renderTime -
        // loadTime.
        setState(4)
        this.renderTime = SystemClock.elapsedRealtime()
        val logger = AdLogger.getLogger(StringLookup.resolve("", ""))
        val builder = StringBuilder()
        builder.append(StringLookup.resolve("", ""))
        builder.append(this)
        builder.append(StringLookup.resolve("", ""))
        IntAppender.appendIntAndPair(builder, adInfo.slotId, "", "")
        logger.debug(
            builder.append(renderTime - loadTime)
                .append(StringLookup.resolve("", "")).append(platformId)
                .append(StringLookup.resolve("", "")).append(platformAdId)
                .append(StringLookup.resolve("", "")).append(price)
                .append(StringLookup.resolve("", "")).append(instanceId).toString()
        )
        for (showCallback in showCallbacks) {
            showCallback.onAdShown()
        }

        // Only models 200, 300 and 400 register the tracker in show(), so only they report a
        // foreground duration; the rest report 0.
        val tempActiveTime = when (adInfo.modelId) {
            200, 300, 400 -> stats.foregroundDuration
            else -> 0L
        }
        // A null price resets the stored bid to 0, so getBidPrice afterwards returns 0 even if
        // loading recorded a price.
        this.price = price?.toDouble()?.toInt() ?: 0
        // Kept for reportClose, which passes it to the show callbacks and the final report.
        this.requestId = requestId
        // platformId!! throws here if the caller passed null while the platform is custom.
        if (isTypeAllowed) {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdResult(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                platformId!!, platformAdId ?: "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                this.price, 1,
                renderTime - loadTime, tempActiveTime, stats.currentActivity, requestId ?: ""
            )
        } else {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdResult(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo?.platformId ?: 0, adInfo.platformAdId ?: "",
                0, "",
                this.price, 1,
                renderTime - loadTime, tempActiveTime, stats.currentActivity, requestId ?: ""
            )
        }
    }

    fun reportRenderDefault(requestId: String? = null) {
        // Like reportShowDefault, the price string comes from StringLookup and must parse as a
        // number.
        reportRender(adInfo.platformInfo?.platformId, adInfo.platformAdId, StringLookup.resolve("", ""), requestId)
    }

    fun reportRenderWithPrice(price: String, requestId: String? = null) {
        reportRender(adInfo.platformInfo?.platformId, adInfo.platformAdId, price, requestId)
    }

    /**
     * 广告渲染失败: 通知所有事件回调并上报.
     */
    fun failRender(adError: ApiError) {
        // Sets state 5, logs hashCode rather than toString, notifies onAdFailed and reports the
        // AD_RENDER_FAILURE status with price 0.
        setState(5)
        AdLogger.getLogger(StringLookup.resolve("", "")).debug(
            StringLookup.resolve("", "") + hashCode() +
                StringLookup.resolve("", "") + (SystemClock.elapsedRealtime() - loadTime) +
                StringLookup.resolve("", "") + adError +
                StringLookup.resolve("", "") + instanceId
        )
        for (showCallback in showCallbacks) {
            showCallback.onAdFailed(adError)
        }

        if (isTypeAllowed) {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdResult(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, AdResultCode.AD_RENDER_FAILURE.status, renderTime - loadTime, 0, null, ""
            )
        } else {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdResult(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "",
                0, AdResultCode.AD_RENDER_FAILURE.status, renderTime - loadTime, 0, null, ""
            )
        }
    }

    fun failRenderByCode(errorCode: Int?, errorMessage: String?) {
        // A null code becomes 0.
        failRender(ApiError(errorCode ?: 0, errorMessage))
    }

    /**
     * Public and unchecked, so any integer is accepted as the state.
     */
    fun setState(value: Int) {
        state = value
    }


    /**
     * 展示广告.
     */
    @CallSuper
    override fun show(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        // The callback is added before the activity check, so it also receives onAdFailed on the
        // failure path.
        if (flyweightShowCallback != null) {
            addShowCallback(flyweightShowCallback)
        }
        // A finishing or destroyed activity fails the render with ApiError7006, and doShow is not
        // called.
        if (activity.isFinishing || activity.isDestroyed) {
            AdLogger.getLogger(StringLookup.resolve("", "")).debug(StringLookup.resolve("", "") + hashCode())
            failRender(ApiError7006())
        } else {
            setState(3)
            AdLogger.getLogger(StringLookup.resolve("", "")).debug(
                StringLookup.resolve("", "") + this + StringLookup.resolve("", "") + instanceId
            )
            doShow(activity, parentView, flyweightShowCallback)
        }
        // The tracker is registered after either branch, including the failed one.
        if (adInfo.modelId == 200 || adInfo.modelId == 300 || adInfo.modelId == 400) {
            if (AppContextHolder.appContext is Application) {
                (AppContextHolder.appContext as Application).registerActivityLifecycleCallbacks(stats)
            }
        }
    }

    /**
     * 子类实现具体的展示.
     */
    abstract fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?)

    /**
     * 开始加载: 记录开始时间并上报.
     */
    @CallSuper
    override fun pause() {
        // Marks the start of loading: state 1 and startTime, then a reportAdPrice call with price
        // 0.
        setState(1)
        AdLogger.getLogger(StringLookup.resolve("", "")).debug(
            StringLookup.resolve("", "") + this + StringLookup.resolve("", "") + instanceId
        )
        startTime = SystemClock.elapsedRealtime()
        if (isTypeAllowed) {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdPrice(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                0, "",
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0
            )
        } else {
            AppContextHolder.getConfigOrDefault().trackListener?.reportAdPrice(
                instanceId,
                adInfo.slotId, adInfo.modelId ?: 0,
                adInfo.platformInfo!!.platformId, adInfo.platformAdId ?: "",
                0, "",
                0
            )
        }
    }

    /**
     * Recomputed on every read; the !! throws if the slot has no platformInfo.
     */
    val isTypeAllowed: Boolean
        get() = ErrorCodes.isCustomCode(adInfo.platformInfo!!.platformId)

    /**
     * Built on first access, which may come from show() registering it or from reportClose or
     * destroy unregistering it.
     */
    val stats by lazy { ActivityTracker(activityCallback) }

    private val activityCallback by lazy {
        // Reports showAd with the slot and model IDs for each activity the tracker sees created.
        object : ActivityCallback() {
            override fun onCreated(activity: Activity) {
                AppContextHolder.getConfigOrDefault().trackListener?.showAd(
                    adInfo.slotId, adInfo.modelId ?: 0, activity
                )
            }
        }
    }


    /**
     * Empty hook that subclasses may override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() {

    }

    /**
     * Empty hook that subclasses may override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStart() {
    }

    /**
     * Activity 销毁时: 展示中的广告 (AdMarkerD 除外) 回到加载成功状态, 否则销毁.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        // Only an ad in state 3 survives its activity's destruction, falling back to state 2; an
        // AdMarkerD is always destroyed.
        if (getState() != 3 || this is AdMarkerD) {
            destroy()
        } else {
            setState(2)
        }
    }

    @CallSuper
    override fun destroy() {
        // Sets state 6 and unregisters the tracker; the listener sets are left as they are.
        setState(6)
        AdLogger.getLogger(StringLookup.resolve("", "")).debug(
            StringLookup.resolve("", "") + this + StringLookup.resolve("", "") + instanceId
        )
        if (AppContextHolder.appContext is Application) {
            (AppContextHolder.appContext as Application).unregisterActivityLifecycleCallbacks(stats)
        }
    }

    /**
     * Returns the same value as adType.
     */
    fun getState() = state
}
