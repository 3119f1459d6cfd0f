/*
 * Keeps a boolean launch flag in PreferenceStore under one key, and fires an ad report each time
 * readiness is checked.
 */
package app.launch

import reflect.marker.AdReportClient
import storage.PreferenceStore
import app.util.StringDecoder.decode

object LaunchManager {

    @JvmField
    val prefKey = decode("", "")

    fun markLaunchShown() {
        PreferenceStore.edit().putBoolean(prefKey, true)
    }

    fun isLaunchReady(): Boolean {
        AdReportClient.get().report()
        return PreferenceStore.getBoolean(prefKey, false)
    }
}
