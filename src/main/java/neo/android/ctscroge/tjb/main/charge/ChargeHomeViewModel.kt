package neo.android.ctscroge.tjb.main.charge

import storage.PreferenceStore
import android.app.Application
import app.util.StringLookup.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ChargeHomeViewModel(application: Application) : BaseViewModel(application) {

    private val lastChargeTime = StringDecoder.decode("", "")
    private val chargeHours = StringDecoder.decode("", "")

    private val powerEnabled = StringDecoder.decode("", "")
    private val chargeTime = StringDecoder.decode("", "")
    private val chargeCount = StringDecoder.decode("", "")
    private val moneySaved = StringDecoder.decode("", "")
    private val carbonSaved = StringDecoder.decode("", "")

    private val countFlow = lazy {
        MutableStateFlow(3)
    }

    fun getCountFlow(): MutableStateFlow<Int> = countFlow.value

    fun isPowerEnabled(): Boolean {
        return PreferenceStore.getInstance().getBoolean(powerEnabled, false)
    }

    fun getLastChargeTime(): Long {
        return PreferenceStore.getInstance().getLong(lastChargeTime, 0)
    }

    fun getChargeHours(): Int {
        return PreferenceStore.getInstance().getInt(chargeHours, 8)
    }

    fun getCarbonSaved(): Float {
        return PreferenceStore.getInstance().getFloat(carbonSaved, 0.0F)
    }

    fun getChargeCount(): Int {
        return PreferenceStore.getInstance().getInt(chargeCount, 0)
    }

    fun getMoneySaved(): Float {
        return PreferenceStore.getInstance().getFloat(moneySaved, 0.0F)
    }

    fun getChargeTime(): Float {
        return PreferenceStore.getInstance().getFloat(chargeTime, 0.0F)
    }

    fun setPowerEnabled(power: Boolean) {
        PreferenceStore.getInstance().putBoolean(powerEnabled, power)
    }

    fun setLastChargeTime(time: Long) {
        PreferenceStore.getInstance().putLong(lastChargeTime, time)
    }

    fun setChargeHours(time: Int) {
        PreferenceStore.getInstance().putInt(chargeHours, time)
    }

    fun addCarbonSaved(carbon: Float) {
        PreferenceStore.getInstance().putFloat(carbonSaved, getCarbonSaved() + carbon)
    }

    fun addChargeCount(count: Int) {
        PreferenceStore.getInstance().putInt(chargeCount, getChargeCount() + count)
    }

    fun addMoneySaved(money: Float) {
        PreferenceStore.getInstance().putFloat(moneySaved, getMoneySaved() + money)
    }

    fun addChargeTime(time: Float) {
        PreferenceStore.getInstance().putFloat(chargeTime, getChargeTime() + time)
    }

}
