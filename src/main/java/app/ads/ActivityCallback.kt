/*
 * Base class whose lifecycle hooks all do nothing; ActivityTracker forwards each Activity event
 * here, and subclasses override only the hooks they need.
 */
package app.ads

import android.app.Activity

open class ActivityCallback {
    open fun onStarted(activity: Activity) {}

    open fun onStopped(activity: Activity) {}

    open fun onResumed(activity: Activity) {}

    open fun onPaused(activity: Activity) {}

    open fun onCreated(activity: Activity) {}

    open fun onDestroyed(activity: Activity) {}
}
