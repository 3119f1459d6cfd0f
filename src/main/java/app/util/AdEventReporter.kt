/*
 * Receives ad lifecycle callbacks as a TrackListener and forwards most of them to AdReportClient,
 * tagged with an action type: LOAD for price, LOADED for content, SHOW for result, CLICK for click
 * and CLOSE for request. For models 300 and 400, and for model 400 alone on loaded content, it
 * also sends a signed protobuf report through reportAction. That call runs in a coroutine in the
 * process lifecycle scope, and its response and errors are discarded. Several callbacks also
 * update user counts and eCPM or first-task state, or start further ad playback and default ads.
 * The priceReported flag is shared across callbacks, so only the first eligible content event
 * sends a price report.
 */
package app.util

import ad.config.TextAppender
import ad.config.TrackListener
import ad.loader.AdManager
import ad.source.report.RequestCounter
import ad.text.FieldAppenders
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import android.app.Activity
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAdReportDot
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes
import app.address.RequestFactory
import app.address.TypeResolver
import app.ads.ParamChecker
import app.ads3.FirstTaskManager
import app.api.response.UsageTracker
import app.login.UserManager
import app.task.TaskManager
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.getPlacement
import events.HomeInteractionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import reflect.marker.AdReportClient
import app.logging.Logger

class AdEventReporter : TrackListener {

    @JvmField
    var priceReported = false

    /**
     * Only model 400 with a non-null activity can start playback, and only when isAllowed accepts
     * that activity. Every other model is ignored here.
     */
    override fun showAd(slotId: Int, modelId: Int, showActivity: Activity?) {
        if (modelId == 400 && showActivity != null) {
            if (PlaybackHub.AdPlaybackManager.isAllowed(showActivity)) {
                PlaybackHub.AdPlaybackManager.start(showActivity, slotId)
            }
        }
    }

    /**
     * Always forwards a SHOW with the caller's result first. Then, for example, modelId 400
     * increments the total count, sends a SHOW protobuf, requests showDefaultAd(2000) while the
     * task manager is unfinished, and reports eCPM. Model 300 does the same but uses 1030 and
     * skips eCPM, while model 100 only reports eCPM.
     */
    override fun reportAdResult(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, result: Int, timeLength: Long, activityTime: Long,
        showActivity: Activity?, requestId: String,
    ) {
        AdReportClient.reportAction(
            AdActions.AdActionType.SHOW, uuid, slotId, modelId,
            platformId, adId, waterfallPlatformId, waterfallId,
            price, result, timeLength, requestId
        )

        if (modelId == 300 || modelId == 400) {
            UserManager.incrementTotalCount()
            reportAction(
                AdActions.AdActionType.SHOW, uuid, slotId, platformId,
                adId, waterfallPlatformId, waterfallId,
                price.toLong(), result, timeLength
            )

            if (!TaskManager.isFinished()) {
                if (modelId == 400) {
                    AdManager.instance.showDefaultAd(2000)
                } else {
                    AdManager.instance.showDefaultAd(1030)
                }
            }
        }

        if (modelId == 100 || modelId == 400) {
            UserManager.reportEcpm(price)
        }

        // Slot 1022 triggers show only when the current placement equals one of two looked-up
        // strings. Unlike showAd, showActivity is passed through here even when it is null.
        if (slotId == 1022) {
            if (getPlacement() == StringDecoder.lookup("", "") ||
                getPlacement() == StringDecoder.lookup("", "")
            ) {
                PlaybackHub.AdPlaybackManager.show(showActivity, slotId)
            }
        }
    }

    /**
     * Logs the slot and request id, then forwards the event under the CLOSE action type with
     * result fixed at 1.
     */
    override fun reportAdRequest(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, timeLength: Long, requestId: String,
    ) {
        Logger.AdLogger.log(StringDecoder.lookup("", "") + slotId + StringDecoder.lookup("", "") + requestId)

        AdReportClient.reportAction(
            AdActions.AdActionType.CLOSE, uuid, slotId, modelId,
            platformId, adId, waterfallPlatformId, waterfallId,
            price, 1, timeLength, requestId
        )
    }

    /**
     * Forwards LOADED with the given result, then fans the event out to content, protobuf, eCPM,
     * price and first-task reporting depending on model and slot.
     */
    override fun reportAdContent(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, result: Int, timeLength: Long,
        contentMap: Map<*, *>?, requestId: String,
    ) {
        AdReportClient.reportAction(
            AdActions.AdActionType.LOADED, uuid, slotId, modelId,
            platformId, adId, waterfallPlatformId, waterfallId,
            price, result, timeLength, requestId
        )

        // A null or empty map sends no content report. Keys are stringified with toString, so two
        // keys with the same text collapse into one JSON field, and the later entry wins.
        if (contentMap != null && contentMap.isNotEmpty()) {
            val jsonObj = JSONObject()
            for ((key, value) in contentMap.entries) {
                jsonObj.put(key.toString(), value)
            }
            AdReportClient.reportContent(
                uuid, slotId, modelId, platformId, adId,
                waterfallPlatformId, waterfallId, price, modelId, jsonObj.toString()
            )
        }

        if (modelId == 400) {
            reportAction(
                AdActions.AdActionType.LOADED, uuid, slotId,
                platformId, adId, waterfallPlatformId, waterfallId,
                price.toLong(), result, timeLength
            )
        }

        // Models 100 through 400 report eCPM on every call. The flag is flipped before
        // reportPrice, so later calls skip it even if that call fails.
        if (modelId == 100 || modelId == 200 ||
            modelId == 300 || modelId == 400
        ) {
            UserManager.reportEcpm(price)

            if (!priceReported) {
                priceReported = true
                AdReportClient.reportPrice(slotId, platformId, adId, price)
            }
        }

        // Slots 1010, 1012 and 1014 reach FirstTaskManager. Only 1010 and 1014 also log the price
        // and store it as the counter, so slot 1012 leaves the counter unchanged.
        if (slotId == 1010 || slotId == 1012 || slotId == 1014) {
            FirstTaskManager.reportAd(uuid, slotId, platformId, adId, price)
        }

        if (slotId == 1010 || slotId == 1014) {
            Logger.AdLogger.getTracker(StringDecoder.lookup("", "")).log(
                TextAppender.appendJoined("", "", StringBuilder(), price)
            )
            FirstTaskManager.counter = price
        }
    }

    /**
     * Validates the ids, then forwards LOAD with result 1, time 0 and an empty request id. Models
     * 300 and 400 mirror it to the protobuf report.
     */
    override fun reportAdPrice(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int,
    ) {
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", waterfallId)

        AdReportClient.reportAction(
            AdActions.AdActionType.LOAD, uuid, slotId, modelId,
            platformId, adId, waterfallPlatformId, waterfallId,
            price, 1, 0L, ""
        )

        if (modelId == 300 || modelId == 400) {
            reportAction(
                AdActions.AdActionType.LOAD, uuid, slotId, platformId,
                adId, waterfallPlatformId, waterfallId, price.toLong(), 1, 0L
            )
        }
    }

    /**
     * Clears canChangeIcon before any reporting happens, then forwards CLICK and mirrors it for
     * models 300 and 400.
     */
    override fun reportAdClick(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, timeLength: Long, requestId: String,
    ) {
        ApplicationLifecycleObserver.SINGLETON.canChangeIcon = false

        AdReportClient.reportAction(
            AdActions.AdActionType.CLICK, uuid, slotId, modelId,
            platformId, adId, waterfallPlatformId, waterfallId,
            price, 1, timeLength, requestId
        )

        if (modelId == 300 || modelId == 400) {
            reportAction(
                AdActions.AdActionType.CLICK, uuid, slotId, platformId,
                adId, waterfallPlatformId, waterfallId, price.toLong(), 1, timeLength
            )
        }

        // The check runs 500 ms after the click, so the logged background state reflects where the
        // app is at that moment, not at click time.
        val lifecycleOwner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf(
            "", "", lifecycleOwner, lifecycleOwner
        ).launch {
            delay(500L)
            val tracker = Logger.AdLogger.getTracker(StringDecoder.lookup("", ""))
            val builder = StringBuilder()
            builder.append(StringDecoder.lookup("", ""))
            FieldAppenders.appendIntAndPair(builder, slotId, "", "")
            val companion = ApplicationLifecycleObserver.Companion
            tracker.log(builder.append(companion.isInBackground()).toString())

            // The app went to the background shortly after the click: post an event on the app-wide bus
            if (companion.isInBackground()) {
                val event = HomeInteractionHandler()
                val flowBus = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                // The event is keyed by the handler's class name and posted with a delay of 0.
                flowBus.postEvent(HomeInteractionHandler::class.java.name, event, 0L)
            }
        }
    }

    /**
     * Only validates the ids. No close report is sent from here.
     */
    override fun reportAdClose(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, adId: String, waterfallPlatformId: Int, waterfallId: String,
        price: Int, result: Int, timeLength: Long,
    ) {
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", waterfallId)
    }

    /**
     * Either code equal to -8 adds a detailed log line. Every error is forwarded together with the
     * current RequestCounter.count, read just before the call.
     */
    override fun reportAdError(
        uuid: String, slotId: Int, modelId: Int,
        platformId: Int, platformAdId: String, price: Int,
        code0: Int, code1: Int, fullMessage: String,
    ) {
        ParamChecker.checkParams("", "", uuid, "", "", platformAdId, "", "", fullMessage)

        if (code0 == -8 || code1 == -8) {
            Logger.AdLogger.getTracker(StringDecoder.lookup("", "")).log(
                StringDecoder.lookup("", "") + slotId +
                    StringDecoder.lookup("", "") + modelId +
                    StringDecoder.lookup("", "") + platformId +
                    StringDecoder.lookup("", "") + platformAdId +
                    StringDecoder.lookup("", "") + code0 +
                    StringDecoder.lookup("", "") + code1 +
                    StringDecoder.lookup("", "") + fullMessage
            )
        }

        val requestCount = RequestCounter.count

        AdReportClient.reportError(
            uuid, slotId, modelId, platformId, platformAdId,
            price, code0, code1, fullMessage, requestCount
        )
    }

    /**
     * Fire-and-forget: this returns as soon as the coroutine is launched, before the request is
     * built or sent. Callers pass the waterfall platform id as the Int waterfallId and the
     * waterfall string id as wfId.
     */
    fun reportAction(
        actionType: AdActions.AdActionType, uuid: String,
        slotId: Int, platformId: Int, adId: String,
        waterfallId: Int, wfId: String,
        price: Long, result: Int, timeLength: Long,
    ) {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf(
            "", "", lifecycleOwner, lifecycleOwner
        ).launch {
            val request = RewardAdReportDot.TaskReportDotRequest.newBuilder()
                .setCommon(CommonParamsProvider.buildCommonParams())
                .setTs(UsageTracker.getElapsedMillis() / 1000)
                .setUuid(uuid)
                .setActtype(actionType.typeCode)
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId)
                .setWfid(waterfallId)
                .setWfadid(wfId)
                .setPr(price)
                .setResult(result)
                .setTl(timeLength)
                .build()

            val url = StringDecoder.lookup("", "")
            val apiRequest = ApiRequestSigner.postRequest(url, request)

            val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
            // The empty catch swallows network and parse failures, and collect ignores the
            // response, so a failed report is silently dropped.
            RequestFactory.buildRequest(
                "", "", responseType, apiRequest, responseType
            ).catch { }.collect { }
        }
    }
}
