/*
 * A placeholder AdItem that does nothing: show, pause and destroy are empty, the timestamp is 0
 * and the type is KIND_0.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup

class NoOpAd : AdItem {
    override fun show(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        // No effect
    }

    override fun pause() {
        // No effect
    }

    override fun destroy() {
        // No effect
    }
    
    override val timestamp: Long = 0L
    override val adType: Int = AdTypes.KIND_0
}
