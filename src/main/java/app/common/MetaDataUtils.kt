/*
 * Reads a string from the application's manifest meta-data, and supplies a fallback for null or
 * empty strings.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

fun getMetaData(ctx: Context?, key: String?): String? {
    // Gives null for a null context, a null or empty key, an unknown package, a missing meta-data
    // bundle, or a key whose value is absent or not a string.
    if (ctx != null && !TextUtils.isEmpty(key)) {
        try {
            val packageManager = ctx.packageManager
            if (packageManager != null) {
                val appInfo = packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                val metaData = appInfo.metaData
                if (metaData != null) {
                    return metaData.getString(key)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
    }
    return null
}

fun String?.orDefault(defaultValue: String): String {
    // Both null and empty receivers give the default. Any other value, even whitespace, is
    // returned as it is.
    return if (this.isNullOrEmpty()) defaultValue else this
}
