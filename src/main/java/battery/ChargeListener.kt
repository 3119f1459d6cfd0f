/*
 * Callback that receives the raw charge broadcast intent.
 */
package battery

import android.content.Intent

interface ChargeListener {
    fun onChargeChanged(intent: Intent)
}
