/*
 * Receives Activity lifecycle events once registered with an Application and passes each one on to
 * an optional ActivityCallback. Starting an activity records its start time and makes it the
 * current activity. Stopping it adds the time since its start to a running foreground total.
 * Destroying it clears the current activity, but only if it is still that one.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker @JvmOverloads constructor(
    private val callback: ActivityCallback? = null
) : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set
    /**
     * An entry exists only from onActivityStarted until onActivityStopped removes it.
     */
    private val startTimes = HashMap<Activity, Long>()
    var foregroundDuration: Long = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback?.onCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer started activity current when an older one is destroyed
        // after it.
        if (currentActivity === activity) currentActivity = null
        callback?.onDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        callback?.onPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        callback?.onResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        startTimes[activity] = System.currentTimeMillis()
        currentActivity = activity
        callback?.onStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // For example, start at 1000 ms and stop at 4000 ms adds 3000. With no stored start time
        // the fallback adds about zero. Overlapping activities each add their own span.
        foregroundDuration += System.currentTimeMillis() - (startTimes.remove(activity) ?: System.currentTimeMillis())
        callback?.onStopped(activity)
    }
}
