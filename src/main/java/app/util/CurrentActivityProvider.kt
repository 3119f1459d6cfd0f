/*
 * Hands the ad config whatever activity ActivityTracker currently holds, which may be null.
 */
package app.util

import ad.config.ActivityGetter
import android.app.Activity
import app.activitytracking.ActivityTracker

class CurrentActivityProvider : ActivityGetter {
    override fun getCurrentActivity(): Activity? =
        ActivityTracker.instance.currentActivity
}
