/*
 * Wraps a ChargeListener in a broadcast receiver that passes each matching intent straight to it.
 */
package battery

import app.util.StringLookup.StringDecoder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class ChargeReceiver(@JvmField val listener: ChargeListener) : BroadcastReceiver() {

    /**
     * The filter matches one decoded action only.
     */
    fun createIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode("", ""))
        return intentFilter
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The intent is passed on unchanged, with no parsing here.
        this.listener.onChargeChanged(intent)
    }
}
