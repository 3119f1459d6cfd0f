package app.util

import adconfig.ActivityProvider
import android.app.Activity
import app.activitytracking.ActivityTracker

class CurrentActivityProvider : ActivityProvider {
    override fun getCurrentActivity(): Activity? =
        ActivityTracker.lazyInstance.currentActivity
}
