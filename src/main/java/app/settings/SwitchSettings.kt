/*
 * Persists three on/off switches in PreferenceStore, each under its own decoded key. Each setter
 * writes its Boolean straight through. Each getter falls back to true, so a switch nobody has set
 * reads as on. Storing false is the only way a getter returns false.
 */
package app.settings

import storage.PreferenceStore
import app.util.StringDecoder

object SwitchSettings {
    @JvmField
    val notificationKey: String = StringDecoder.decode("", "")
    @JvmField
    val bulletScreenKey: String = StringDecoder.decode("", "")
    @JvmField
    val vibrateKey: String = StringDecoder.decode("", "")

    fun setNotificationOn(notificationSwitch: Boolean) {
        PreferenceStore.instance().putBoolean(notificationKey, notificationSwitch)
    }
    fun setVibrateOn(vibrateSwitch: Boolean) {
        PreferenceStore.instance().putBoolean(vibrateKey, vibrateSwitch)
    }
    fun setBulletScreenOn(bulletScreensSwitch: Boolean) {
        PreferenceStore.instance().putBoolean(bulletScreenKey, bulletScreensSwitch)
    }
    fun isNotificationOn(): Boolean {
        return PreferenceStore.instance().getBoolean(notificationKey, true)
    }
    fun isVibrateOn(): Boolean {
        return PreferenceStore.instance().getBoolean(vibrateKey, true)
    }
    fun isBulletScreenOn(): Boolean {
        return PreferenceStore.instance().getBoolean(bulletScreenKey, true)
    }
}
