/*
 * Keeps one on/off flag in PreferenceStore that reads true until disable() stores false; nothing
 * here sets it back.
 */
package app.ads3

import storage.PreferenceStore
import app.util.StringDecoder

object NotifyPrefs {
    @JvmField
    val KEY: String = StringDecoder.decode("", "")

    @JvmStatic
    fun isEnabled(): Boolean {
        val sp = PreferenceStore.instance()
        return sp.getBoolean(KEY, true)
    }

    @JvmStatic
    fun disable() {
        val sp = PreferenceStore.instance()
        sp.putBoolean(KEY, false)
    }
}
