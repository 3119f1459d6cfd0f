package common

import android.app.Activity

object OrientationHelper {

    // Android 8.0 throws when a translucent or floating activity asks for a fixed orientation
    fun shouldSkipOrientationLock(activity: Activity): Boolean {
        val attrs = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        val skip = attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        attrs.recycle()
        return skip
    }
}
