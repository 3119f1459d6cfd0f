package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker @JvmOverloads constructor(
    private val callback: ActivityCallback? = null
) : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set
    private var startTime: Long = 0
    var foregroundDuration: Long = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback?.onCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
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
        startTime = System.currentTimeMillis()
        currentActivity = activity
        callback?.onStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        foregroundDuration += System.currentTimeMillis() - startTime
        callback?.onStopped(activity)
    }
}
