/*
 * Stores charging settings and running charge totals in the PreferenceStore singleton, with no
 * copy held in the view model. Each getter reads the store on every access and each setter writes
 * straight through, so values outlive the view model and are shared with anything else reading the
 * same keys. The add methods read the current total through the matching getter and store the sum.
 */
package neo.android.ctscroge.tjb.main.charge

import storage.PreferenceStore
import android.app.Application
import app.util.StringLookup.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ChargeHomeViewModel(application: Application) : BaseViewModel(application) {

    private val lastChargeTimeKey = StringDecoder.decode("", "")
    private val chargeHoursKey = StringDecoder.decode("", "")

    private val powerEnabledKey = StringDecoder.decode("", "")
    private val chargeTimeKey = StringDecoder.decode("", "")
    private val chargeCountKey = StringDecoder.decode("", "")
    private val moneySavedKey = StringDecoder.decode("", "")
    private val carbonSavedKey = StringDecoder.decode("", "")

    /**
     * Created on first access with the value 3; nothing in this class changes it afterwards.
     */
    val countFlow by lazy {
        MutableStateFlow(3)
    }

    var isPowerEnabled: Boolean
        get() = PreferenceStore.getInstance().getBoolean(powerEnabledKey, false)
        set(power) {
            PreferenceStore.getInstance().putBoolean(powerEnabledKey, power)
        }

    var lastChargeTime: Long
        get() = PreferenceStore.getInstance().getLong(lastChargeTimeKey, 0)
        set(time) {
            PreferenceStore.getInstance().putLong(lastChargeTimeKey, time)
        }

    /**
     * Falls back to 8 until a value has been stored.
     */
    var chargeHours: Int
        get() = PreferenceStore.getInstance().getInt(chargeHoursKey, 8)
        set(time) {
            PreferenceStore.getInstance().putInt(chargeHoursKey, time)
        }

    val carbonSaved: Float
        get() = PreferenceStore.getInstance().getFloat(carbonSavedKey, 0.0F)

    val chargeCount: Int
        get() = PreferenceStore.getInstance().getInt(chargeCountKey, 0)

    val moneySaved: Float
        get() = PreferenceStore.getInstance().getFloat(moneySavedKey, 0.0F)

    val chargeTime: Float
        get() = PreferenceStore.getInstance().getFloat(chargeTimeKey, 0.0F)

    /**
     * With 1.5 stored and carbon 0.5, the getter returns 1.5 and 2.0 is written back; the other
     * add methods follow the same read-then-write sum.
     */
    fun addCarbonSaved(carbon: Float) {
        PreferenceStore.getInstance().putFloat(carbonSavedKey, carbonSaved + carbon)
    }

    fun addChargeCount(count: Int) {
        PreferenceStore.getInstance().putInt(chargeCountKey, chargeCount + count)
    }

    fun addMoneySaved(money: Float) {
        PreferenceStore.getInstance().putFloat(moneySavedKey, moneySaved + money)
    }

    fun addChargeTime(time: Float) {
        PreferenceStore.getInstance().putFloat(chargeTimeKey, chargeTime + time)
    }

}
