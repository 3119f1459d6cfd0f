/*
 * Holds the charging state and battery percentage read from a battery Intent as observable state
 * flows. It also keeps the shared user info's task gold in step with coin events from the app-wide
 * flow bus.
 */
package com.b.w.mob.ui.home.normal

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.viewModelScope
import app.login.UserManager
import app.wallet.withdraw.CoinCount
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChargeHomeFragmentViewModel(application: Application) : BaseViewModel(application) {

    // 是否正在充电（充电中或已充满）
    val isCharging = MutableStateFlow(false)

    // 电池电量（百分比）
    val batteryPercent = MutableStateFlow(0)


    init {
        // 收到金币事件时增加任务金币
        viewModelScope.launch {
            // Each coin event builds a new user info with coinNum added to taskGold and writes it
            // back to the flow. If no user info is loaded, the event is dropped.
            ApplicationScopeViewModelProvider
                .getViewModel(FlowBusCore::class.java)
                .register(CoinCount::class.java.name, false) { event: CoinCount ->
                    UserManager.userInfoFlow.value?.let { userInfo ->
                        UserManager.userInfoFlow.value = userInfo.toBuilder()
                            .setTaskGold(userInfo.taskGold + event.coinNum)
                            .build()
                    }
                }
        }

        // 收到提现金币事件时扣除任务金币
        viewModelScope.launch {
            // Works like the listener above, but subtracts the withdraw event's count from
            // taskGold.
            ApplicationScopeViewModelProvider
                .getViewModel(FlowBusCore::class.java)
                .register(app.task.CoinCount::class.java.name, false) { event: app.task.CoinCount ->
                    UserManager.userInfoFlow.value?.let { userInfo ->
                        UserManager.userInfoFlow.value = userInfo.toBuilder()
                            .setTaskGold(userInfo.taskGold - event.getCount())
                            .build()
                    }
                }
        }

    }

    fun updateBattery(intent: Intent) {
        // A missing extra yields -1, which matches neither status, so isCharging becomes false.
        val batteryStatus = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // 充电中或已充满
        val charging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
        val full = batteryStatus == BatteryManager.BATTERY_STATUS_FULL
        isCharging.value = charging || full

        // 获取当前电量
        val level = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // 获取电量最大值
        val scale = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // Multiplying before dividing keeps the fraction. For example, level 57 with scale 100
        // gives 5700 / 100 = 57, and level 1 with scale 3 gives 33.33, which is truncated to 33.
        val mul = level * 100
        val divide = mul.toFloat() / scale.toFloat()
        batteryPercent.value = divide.toInt()
    }
}
