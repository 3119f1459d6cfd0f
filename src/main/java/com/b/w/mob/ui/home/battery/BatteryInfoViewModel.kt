/*
 * Holds battery readings as MutableStateFlows and refreshes them from an Intent passed to
 * updateFromBatteryIntent. batteryHealth is read once at construction from BatteryLevelReader and
 * is not updated here.
 */
package com.b.w.mob.ui.home.battery

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import app.common.formatDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import battery.BatteryLevelReader

class BatteryInfoViewModel(
    application: Application
) : BaseViewModel(application) {
    val isCharging = MutableStateFlow(false)
    val batteryLevel = MutableStateFlow(0)
    val batteryHealth = MutableStateFlow(BatteryLevelReader.readBatteryLevel(application))
    val voltage = MutableStateFlow(0f)
    val temperature = MutableStateFlow(0f)

    fun updateFromBatteryIntent(intent: Intent) {
        val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // Both charging and full count as charging. A missing status extra yields -1, which
        // matches neither.
        isCharging.value =
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val level = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val scale = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val voltageInMillis = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // The value is divided by 10f, so 325 becomes 32.5. A missing extra defaults to 0 here,
        // not -1.
        val temperatureNumber =
            intent.getIntExtra(StringDecoder.decode("", ""), 0) / 10f
        // This converts the level to a percentage: a level of 45 with a scale of 50 gives 4500 /
        // 50 = 90.
        batteryLevel.value = ((level * 100).toFloat() / scale).toInt()
        // The value is divided by 1000f and formatted to one decimal, so 4123 becomes 4.123 before
        // formatting.
        voltage.value = formatDecimal(voltageInMillis / 1000f, 1)
        temperature.value = formatDecimal(temperatureNumber, 1)

    }
}
