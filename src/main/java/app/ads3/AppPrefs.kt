/*
 * Stores four user settings in the PreferenceStore singleton: three on/off flags and an integer
 * style. The flags read as true until one of the disable methods writes false, and nothing here
 * sets them back to true. getStyle returns 1 until setStyle stores another value.
 */
package app.ads3

import storage.PreferenceStore
import app.util.StringLookup.StringDecoder.decode

/**
 * Application shared preferences.
 */
object AppPrefs {

    /**
     * Each key is computed once when the object is initialized, so every getter and setter uses
     * the same string for its setting.
     */
    @JvmField
    val soundEnabledKey = decode("", "")
    @JvmField
    val vibrateEnabledKey = decode("", "")
    @JvmField
    val notifyEnabledKey = decode("", "")
    @JvmField
    val styleKey = decode("", "")

    fun getStyle(): Int {
        return PreferenceStore.instance().getInt(styleKey, 1)
    }

    fun isVibrateEnabled(): Boolean {
        return PreferenceStore.instance().getBoolean(vibrateEnabledKey, true)
    }

    fun isSoundEnabled(): Boolean {
        return PreferenceStore.instance().getBoolean(soundEnabledKey, true)
    }

    fun isNotifyEnabled(): Boolean {
        return PreferenceStore.instance().getBoolean(notifyEnabledKey, true)
    }

    fun disableVibrate() {
        PreferenceStore.instance().putBoolean(vibrateEnabledKey, false)
    }

    fun setStyle(style: Int) {
        PreferenceStore.instance().putInt(styleKey, style)
    }

    fun disableSound() {
        PreferenceStore.instance().putBoolean(soundEnabledKey, false)
    }

    fun disableNotify() {
        PreferenceStore.instance().putBoolean(notifyEnabledKey, false)
    }
}
