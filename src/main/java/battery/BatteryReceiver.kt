/*
 * Receives a battery broadcast, pulls the health, status, temperature, current, total and voltage
 * extras, and adds a reflectively read capacity. It packs these into a BatteryInfo for the
 * registered listener. The listener must be set and the receiver registered with
 * createIntentFilter before onReceive is useful.
 */
package battery

import app.util.StringLookup.StringDecoder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BatteryReceiver : BroadcastReceiver() {
    interface BatteryListener {
        fun onBatteryInfoChanged(batteryInfo: BatteryInfo)
    }

    @JvmField
    var batteryInfo: BatteryListener? = null

    // Reads the capacity value reflectively; falls back to 0.0 on any failure.
    fun readCapacity(context: Context): Double {
        return try {
            val className = StringDecoder.decode("", "")
            Class.forName(className)
                .getConstructor(Context::class.java)
                .newInstance(context)
                .let { instance ->
                    Class.forName(className)
                        .getMethod(StringDecoder.decode("", ""))
                        .invoke(instance)
                } as Double
        } catch (e: Exception) {
            // The stack trace is printed, and the capacity becomes 0.0, which makes BatteryInfo's
            // ratios NaN.
            e.printStackTrace()
            0.0
        }
    }

    fun getBatteryInfo(): BatteryListener? {
        return batteryInfo
    }

    /**
     * Single-action filter meant for registering this receiver.
     */
    fun createIntentFilter(): IntentFilter {
        return IntentFilter(StringDecoder.decode("", ""))
    }

    fun setBatteryInfo(batteryInfo: BatteryListener?) {
        this.batteryInfo = batteryInfo
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws NullPointerException here, before any extra is read.
        intent!!
        val health = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        var temperature = intent.getIntExtra(StringDecoder.decode("", ""), -1)
            .toFloat()
        // Readings above 100 are treated as tenths of a degree, so 345 becomes 34.5; a reading of
        // 100 or below, including the -1 default, is kept as is.
        temperature = if (temperature > 100) temperature / 10 else temperature
        // Throws if the intent has no extras bundle; a missing key in the bundle yields 0.
        val current = intent.extras!!.getInt(StringDecoder.decode("", ""))
        val total = intent.extras!!.getInt(StringDecoder.decode("", ""))
        val voltage = intent.getIntExtra(StringDecoder.decode("", ""), -1)

        // With no listener the safe call skips argument evaluation, so no BatteryInfo is built and
        // readCapacity never runs.
        batteryInfo?.onBatteryInfoChanged(
            BatteryInfo(
                health, temperature, voltage, this.readCapacity(context!!), total, current, status
            )
        )

    }
}
