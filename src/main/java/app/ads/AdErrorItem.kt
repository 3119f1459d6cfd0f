/*
 * Wraps a failed ad load as an AdItem whose show, pause and destroy do nothing and whose type is
 * KIND_5, while toString joins decoded labels with the error code and message.
 */
package app.ads

import ads.baidu.error.ApiError
import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import app.util.StringDecoder

// WRAPPER
class AdErrorItem(val adError: ApiError) :
    AdItem {
    /**
     * Set once from the monotonic clock at construction, and timestamp returns it, so it marks
     * when this wrapper was made.
     */
    val loadTime = SystemClock.elapsedRealtime()

    override fun show(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?
    ) {
    }

    override fun pause() {}

    override val adType: Int = AdTypes.KIND_5

    override fun destroy() {}

    override val timestamp: Long get() = loadTime

    override fun toString(): String {
        return (StringDecoder.lookup("", "") + adError.errorCode) + StringDecoder.lookup("", "") + adError.errorMessage
    }
}
