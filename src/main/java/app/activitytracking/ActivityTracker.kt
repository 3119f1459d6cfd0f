/*
 * Tracks the app's activities through the platform lifecycle callbacks: the set of created but not
 * yet destroyed activities, the latest created, started or resumed one, and two start/stop
 * counters. Starts and stops change the counters in pairs, and the visible counter counts only
 * BaseActivity instances not excluded from tracking. When the last started activity stops in the
 * process named after the package, a non-excluded stop sends a broadcast and schedules a delayed
 * notification check, unless shouldNotify was cleared.
 */
package app.activitytracking

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes
import app.ads3.NotificationHelper
import app.ads3.AppPrefs
import app.common.AppContext
import app.common.AppUtils
import app.logging.Logger
import app.state.AppState
import app.util.StringLookup
import com.b.w.mobile.ui.core.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * A HashSet, so adding the same instance twice keeps one entry.
     */
    val activities: MutableSet<Activity> = HashSet()

    private var startedActivityCount = 0
    /**
     * Changed only by these callbacks; other code can read it.
     */
    var startedVisibleCount = 0
        private set
    var currentActivity: Activity? = null
        private set

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityTracker()
        }

        /**
         * Created on first access under a lock, so every caller shares one tracker.
         */
        val instance: ActivityTracker by lazyInstance

        /**
         * When false, the next background stop skips the broadcast and the check and sets this
         * back to true, so clearing it suppresses only one occurrence.
         */
        var shouldNotify = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.withTag(StringLookup.decode("", "")).log(StringLookup.decode("", "") + activity)
        currentActivity = activity
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.withTag(StringLookup.decode("", "")).log(StringLookup.decode("", "") + activity)
        activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.withTag(StringLookup.decode("", "")).log(StringLookup.decode("", "") + activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.withTag(StringLookup.decode("", "")).log(StringLookup.decode("", "") + activity)
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.withTag(StringLookup.decode("", "")).log(StringLookup.decode("", "") + activity)
        startedActivityCount++
        if(activity is BaseActivity && !activity.isTrackingExcluded()) {
            startedVisibleCount++
        }
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.withTag(StringLookup.decode("", "")).log(StringLookup.decode("", "") + activity)

        // Keeps both counters from going negative when a stop arrives without a matching start.
        if (startedActivityCount > 0) {
            startedActivityCount--

            if(activity is BaseActivity && !activity.isTrackingExcluded()) {
                if(startedVisibleCount >0) {
                    startedVisibleCount--
                }
            }
        }

        // excluded activities never trigger the background handling
        if(activity is BaseActivity && activity.isTrackingExcluded()) {
            return
        }

        // A count of zero means no activity of the app is still started.
        if (startedActivityCount == 0 && AppUtils.processName == activity.packageName) {

            if (shouldNotify) {
                activity.sendBroadcast(
                    Intent(activity.packageName + StringLookup.decode("", ""))
                )
                val owner = ProcessLifecycleOwner.get()
                LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
                    // After 3000 ms, notifies only if AppState.enabled is false, the app is still
                    // in the background and notifications are enabled in prefs.
                    delay(3000)
                    if (!AppState.enabled) {
                        if (ApplicationLifecycleObserver.isInBackground()) {
                            if (AppPrefs.isNotifyEnabled()) {
                                NotificationHelper.showNotification(AppContext.context!!)
                            }
                        }
                    }

                }
            } else {
                shouldNotify = true
            }
        }
    }
}
