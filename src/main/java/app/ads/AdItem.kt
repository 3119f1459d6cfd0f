/*
 * Shared contract for ad entries: show, pause, destroy, a type code and a timestamp.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup

interface AdItem {
    fun show(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?)
    fun pause()
    fun destroy()
    val adType: Int
    val timestamp: Long
}
