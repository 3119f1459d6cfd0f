/*
 * Holds three on/off settings as state flows for the settings screen and writes changes back to
 * SwitchSettings.
 */
package com.b.w.mobile.ui.core.settings

import android.app.Application
import app.settings.SwitchSettings
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each flow is created on first access and seeded with the stored value read at that moment,
     * and it is never re-read afterwards.
     */
    val firstFlag by lazy { MutableStateFlow(SwitchSettings.isNotificationOn()) }
    val secondFlag by lazy { MutableStateFlow(SwitchSettings.isBulletScreenOn()) }
    val thirdFlag by lazy { MutableStateFlow(SwitchSettings.isVibrateOn()) }

    /**
     * The save functions only persist the value and leave the matching flow untouched, so a flow
     * changes only if the caller sets it.
     */
    fun saveFirstFlag(newFlag:Boolean) = SwitchSettings.setNotificationOn(newFlag)
    fun saveSecondFlag(newFlag:Boolean) = SwitchSettings.setBulletScreenOn(newFlag)
    fun saveThirdFlag(newFlag:Boolean) = SwitchSettings.setVibrateOn(newFlag)
}
