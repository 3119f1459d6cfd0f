package app.ads

import android.app.Activity
import android.view.ViewGroup

interface AdItem {
    fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?)
    fun pause()
    fun destroy()
    fun getAdType(): Int
    fun getTimestamp(): Long
}
