/*
 * Keeps a per-hour flop count and an enabled setting as StateFlows, each read from PreferenceStore
 * on construction and written back on every change. The count's key is a prefix plus the start of
 * the current hour, so each hour has its own stored count.
 */
package com.b.w.mobile.ui.flop

import android.app.Application
import com.b.w.mobile.ui.core.BaseViewModel
import app.common.startOfHour
import kotlinx.coroutines.flow.MutableStateFlow
import storage.PreferenceStore
import app.api.response.UsageTracker
import app.util.StringDecoder

class FlopFragmentViewModel(application: Application) : BaseViewModel(application) {

    val maxFlops = 5
    private val cacheKeyPrefix = StringDecoder.decode("", "")
    private val settingKey = StringDecoder.decode("", "")
    /**
     * An hour with no stored count starts at 30.
     */
    val flopCountFlow = MutableStateFlow(
        PreferenceStore.getInstance().getInt(
            "$cacheKeyPrefix${UsageTracker.getElapsedMillis().startOfHour()}",
            30
        )
    )
    val enabledFlow =
        MutableStateFlow(PreferenceStore.getInstance().getBoolean(settingKey, true))

    /**
     * The key is rebuilt on each call, so after an hour boundary the decremented value is written
     * to the new hour's entry.
     */
    fun decrementFlopCount() {
        flopCountFlow.value--
        PreferenceStore.getInstance().putInt(
            "$cacheKeyPrefix${UsageTracker.getElapsedMillis().startOfHour()}",
            flopCountFlow.value
        )
    }

    fun setEnabled(enabled: Boolean) {
        enabledFlow.value = enabled
        PreferenceStore.getInstance().putBoolean(settingKey, enabled)
    }
}
