package app.ads

import android.app.Activity
import android.view.ViewGroup

class NoOpAd : AdItem {
    override fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        // No effect
    }

    override fun pause() {
        // No effect
    }

    override fun destroy() {
        // No effect
    }
    
    override fun getTimestamp(): Long = 0L
    override fun getAdType(): Int = AdTypes.KIND_0
}
