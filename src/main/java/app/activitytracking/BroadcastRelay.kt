/*
 * Forwards received broadcasts to an optional secondary receiver; each new instance replaces the
 * shared current one.
 */
package app.activitytracking

import android.content.Context
import android.content.Intent

class BroadcastRelay(
    val primaryTarget: ModuleInitializer,
    private val secondaryTarget: IntentReceiver? = null
) {
    companion object {
        var current: BroadcastRelay? = null
    }

    init {
        current = this
    }

    /**
     * Does nothing without a secondary target.
     */
    fun dispatchReceive(context: Context, intent: Intent) {
        secondaryTarget?.onReceive(context, intent)
    }
}
