package ads.view

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.common.startOfHour
import app.util.StringDecoder
import app.environment.AppInfo
import reflect.marker.AdReportClient
import storage.PreferenceStore
import app.logging.Logger.AdLogger

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * A FrameLayout inside an Activity that keeps the screen on and, ten seconds after each touch,
 * resume or ad report, requests an ad for slot 0x3f4 from AdManager and shows it. Each trigger
 * removes any pending MSG_CLEAR_SCREEN_FLAG before updateScreenFlags may post a new one, so the
 * message acts as a single restartable timer. A count and timestamp in the preference store,
 * updated in onAdClicked, stop the cycle once the limit is reached within one startOfHour bucket.
 * The context is cast to Activity directly.
 */
class AdContainerView @JvmOverloads constructor(
    context: Context, attrRes: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrRes, defStyleAttr), AdEventListener {

    /**
     * Set false in onPause and true in onResume; a load that finishes while false is stored but
     * not shown.
     */
    private var isActive =true
    companion object {
        private const val MSG_CLEAR_SCREEN_FLAG = 10102
        private const val KEEP_SCREEN_ON_MILLIS = 10000L
        /**
         * Checked in updateScreenFlags against the stored count for the current startOfHour
         * bucket.
         */
        private const val MAX_DAILY_SHOWS = 10
        private val KEY_SHOW_COUNT = StringDecoder.decode("", "")
        private val KEY_LAST_SHOW_TIME = StringDecoder.decode("", "")
    }

    override fun onAdShown() {
    }

    /**
     * With nothing stored, lastTime is 0, so the first call writes 1; otherwise a stored count of
     * 3 in the same bucket becomes 4. The timestamp is rewritten on every call.
     */
    override fun onAdClicked() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        val count = PreferenceStore.getKeyValueStore().getInt(KEY_SHOW_COUNT, 0)
        val lastTime = PreferenceStore.getKeyValueStore().getLong(KEY_LAST_SHOW_TIME, 0L)
        val now = System.currentTimeMillis()
        // The counter restarts at 1 once the last show lies in an earlier period
        if (startOfHour(lastTime) >= startOfHour(now)) {
            PreferenceStore.getKeyValueStore().putInt(KEY_SHOW_COUNT, count + 1)
        } else {
            PreferenceStore.getKeyValueStore().putInt(KEY_SHOW_COUNT, 1)
        }
        PreferenceStore.getKeyValueStore().putLong(KEY_LAST_SHOW_TIME, now)
    }

    override fun onAdFailed(adError: ApiError) {
    }

    override fun onAdReported(
        uuid: String, slotId: Int, platformId: Int, adId: String,
        price: Long, adActivityTime: Long, requestId: String
    ) {
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        EventTracker.trackClick(StringDecoder.decode("", ""))
        // Dropping the held ad makes the next timer tick request a new ad rather than reshow this
        // one.
        ad?.destroy()
        ad = null
        AdLogger.log(StringDecoder.decode("", ""))

        handler.removeMessages(MSG_CLEAR_SCREEN_FLAG)
        updateScreenFlags()
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the view.
     */
    private val handler = Handler(HandlerCallback())
    private var ad: AdItem? = null

    fun onPause() {
        AdLogger.log(StringDecoder.decode("", ""))
        // A pending tick would otherwise start a load while the activity is paused.
        handler.removeMessages(MSG_CLEAR_SCREEN_FLAG)
        isActive = false
    }

    fun onResume() {
        AdLogger.log(StringDecoder.decode("", ""))
        isActive = true
        handler.removeMessages(MSG_CLEAR_SCREEN_FLAG)
        updateScreenFlags()
    }

    // Keeps the screen on and schedules the next ad, unless the show limit for the current period is reached
    private fun updateScreenFlags() {
        AdReportClient.getInstance().refresh()
        if (AppInfo.isAdAllowed()) {
            AdReportClient.getInstance().refresh()
            // While locked nothing is scheduled, so the cycle waits for the next touch, resume or
            // report.
            if (!AppInfo.isKeyguardLocked()) {
                val count = PreferenceStore.getKeyValueStore().getInt(KEY_SHOW_COUNT, 0)
                val lastTime = PreferenceStore.getKeyValueStore().getLong(KEY_LAST_SHOW_TIME, 0L)
                val now = System.currentTimeMillis()
                // Example: count 10 with the last click in this hour clears the flag and posts
                // nothing; count 10 from an earlier hour still schedules, since the next click
                // resets the count.
                if (count >= MAX_DAILY_SHOWS && startOfHour(lastTime) >= startOfHour(now)) {
                    (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    handler.sendEmptyMessageDelayed(MSG_CLEAR_SCREEN_FLAG, KEEP_SCREEN_ON_MILLIS)
                }
            }
        }
    }

    inner class HandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_CLEAR_SCREEN_FLAG) {
                // A loaded ad of type 2 is shown right away instead of requesting a new one
                if (ad != null && ad?.adType == 2) {
                    AdLogger.log(StringDecoder.decode("", ""))
                    ad?.show(context as Activity, this@AdContainerView, this@AdContainerView)
                    return false
                }

                AdLogger.log(StringDecoder.decode("", ""))
                EventTracker.trackTiming(StringDecoder.decode("", ""))
                AdManager.instance.showAd(0x3f4, adFallOutCallback = object : AdLoadCallback {

                    // Failures post no new tick, so loading resumes only on the next touch, resume
                    // or report.
                    override fun onAdFailed() {
                    }

                    override fun onAdLoaded(adFlyweight: AdItem) {
                        EventTracker.trackScreen(StringDecoder.decode("", ""))
                        ad = adFlyweight
                        AdLogger.log(StringDecoder.decode("", "") + isActive)
                        // If a touch queued a new tick during loading, display waits for that
                        // tick, which shows the held ad only when its type is 2.
                        if (!handler.hasMessages(MSG_CLEAR_SCREEN_FLAG) && isActive) {
                            AdLogger.log(StringDecoder.decode("", ""))
                            EventTracker.trackScreen(StringDecoder.decode("", ""))
                            adFlyweight.show(context as Activity, this@AdContainerView, this@AdContainerView)
                        }
                    }
                })
            }
            return false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each touch restarts the ten-second countdown; the event is still delivered normally.
        handler.removeMessages(MSG_CLEAR_SCREEN_FLAG)
        updateScreenFlags()
        AdLogger.log(StringDecoder.decode("", ""))
        return super.dispatchTouchEvent(ev)
    }


}
