/*
 * Handles the ad load result: logs an event, records success or failure in the activity's loading
 * state (and the ad on success), then calls onComplete in both cases.
 */
package neo.android.ctscroge.tjb.launch

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.analytics.EventTracker
import app.util.StringDecoder

class AdLoadListener(
    private val activity: BaseLauncherActivity,
    private val onComplete: () -> Unit,
) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        EventTracker.trackDownload(activity.getLogPrefix() + StringDecoder.decode("", ""))
        activity.adFlyweight = adFlyweight
        activity.loadingState.value = true
        onComplete()
    }

    override fun onAdFailed() {
        EventTracker.trackDownload(activity.getLogPrefix() + StringDecoder.decode("", ""))
        // On failure the activity's previously stored ad is left unchanged.
        activity.loadingState.value = false
        onComplete()
    }
}
