/*
 * Wraps runtime checks and requests for two permissions whose names come from StringLookup, and
 * keeps "requested before" flags and per-permission timestamps in PreferenceStore. Checks go
 * through ContextCompat and rationale queries through ActivityCompat. A caller stores a time with
 * recordRationaleTime and later asks isRequestCooldownOver with the same permission string,
 * because both methods build the preference key the same way.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.api.response.UsageTracker
import storage.PreferenceStore
import app.util.StringLookup

object PermissionHelper2 {
    /**
     * The activity's permission-result callback receives this code for requests made by
     * requestPermission.
     */
    const val REQUEST_CODE = 17
    @JvmField
    val PREF_KEY_REQUESTED = StringLookup.get("", "")
    @JvmField
    val PREF_KEY_LEGACY_REQUESTED = StringLookup.get("", "")
    @JvmField
    val PRIMARY_PERMISSION = StringLookup.get("", "")
    @JvmField
    val SECONDARY_PERMISSION = StringLookup.get("", "")
    @JvmField
    val RATIONALE_TIME_KEY_FORMAT = StringLookup.get("", "")
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in an Int and is widened to Long in the
     * comparison.
     */
    const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000

    fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            PRIMARY_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(activity: Activity): Boolean =
        shouldShowRationaleForPermission(activity, PRIMARY_PERMISSION)

    fun shouldShowLegacyRationale(activity: Activity): Boolean =
        shouldShowRationaleForPermission(activity, SECONDARY_PERMISSION)

    fun hasRequestedBefore(): Boolean =
        PreferenceStore.preferences().getBoolean(PREF_KEY_REQUESTED, false)

    fun hasLegacyRequestedBefore(): Boolean =
        PreferenceStore.preferences().getBoolean(PREF_KEY_LEGACY_REQUESTED, false)

    /**
     * Only PRIMARY_PERMISSION is requested, and PREF_KEY_REQUESTED is not set here, so
     * markRequestedBefore has to be called separately.
     */
    fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(PRIMARY_PERMISSION),
            REQUEST_CODE
        )
    }

    fun hasStoragePermission(context: Context): Boolean {
        // Always reported as granted from Android 11 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            context,
            SECONDARY_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Unlike hasStoragePermission, from Android 11 on this returns the system's all-files-access
     * state instead of true.
     */
    fun hasAllFilesAccess(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return android.os.Environment.isExternalStorageManager()
        }
        return ContextCompat.checkSelfPermission(
            context,
            SECONDARY_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowRationaleForPermission(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    // True once at least a day has passed since the time stored for this permission
    fun isRequestCooldownOver(permission: String): Boolean {
        val elapsed = UsageTracker.getElapsedMillis()
        val prefs = PreferenceStore.preferences()
        // The permission is substituted into RATIONALE_TIME_KEY_FORMAT, so each permission gets
        // its own stored time.
        val timeKey = java.lang.String.format(RATIONALE_TIME_KEY_FORMAT, permission)
        // A missing time reads as 0, so the check passes once elapsed reaches 86,400,000. For
        // example, a stored 1,000 needs an elapsed value of at least 86,401,000.
        val lastRequestTime = prefs.getLong(timeKey, 0L)
        return elapsed - lastRequestTime >= ONE_DAY_MILLIS
    }

    fun markRequestedBefore() {
        PreferenceStore.preferences().putBoolean(PREF_KEY_REQUESTED, true)
    }

    fun recordRationaleTime(permission: String) {
        val prefs = PreferenceStore.preferences()
        val timeKey = java.lang.String.format(RATIONALE_TIME_KEY_FORMAT, permission)
        prefs.putLong(timeKey, UsageTracker.getElapsedMillis())
    }
}
