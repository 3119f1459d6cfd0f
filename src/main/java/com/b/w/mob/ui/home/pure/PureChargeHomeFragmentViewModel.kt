/*
 * Keeps charging state, battery percentage and a status text as state flows that observers can
 * collect. updateBatteryState refreshes the first two from a battery broadcast intent, while the
 * text is set once when the view model is built.
 */
package com.b.w.mob.ui.home.pure

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import util.StringResolver
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import novice.award.text.DayTextProvider

class PureChargeHomeFragmentViewModel(application: Application) : BaseViewModel(application) {
    val isCharging = MutableStateFlow(false)
    val batteryLevel = MutableStateFlow(0)
    val statusText = MutableStateFlow(DayTextProvider.getTodayText())

    fun updateBatteryState(intent: Intent) {
        val status = intent.getIntExtra(StringResolver.resolve("", ""), -1)
        // A full battery counts as charging too.
        isCharging.value = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val level = intent.getIntExtra(StringResolver.resolve("", ""), -1)
        val scale = intent.getIntExtra(StringResolver.resolve("", ""), -1)
        // Float division scales the reading to a percent, e.g. level 45 on scale 50 gives 4500 /
        // 50.0 = 90.
        batteryLevel.value = (level * 100 / scale.toFloat()).toInt()
    }
}
