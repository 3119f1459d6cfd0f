package app.util

import android.app.Activity
import java.lang.ref.WeakReference

// Keeps the activity a reward ad plays in and the slot shown, as AdEventReporter hands them on
object PlaybackHub {
    object AdPlaybackManager {
        var playing: WeakReference<Activity>? = null
        var slotId = 0

        fun isAllowed(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

        fun start(activity: Activity, slotId: Int) {
            playing = WeakReference(activity)
            this.slotId = slotId
        }

        fun show(activity: Activity?, slotId: Int) {
            if (activity != null) playing = WeakReference(activity)
            this.slotId = slotId
        }
    }
}
