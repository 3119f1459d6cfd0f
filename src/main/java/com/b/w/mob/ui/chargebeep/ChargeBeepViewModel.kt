/*
 * Loads audio items from a decoded app asset into a state flow and sets a show flag from an
 * intent's integer extra.
 */
package com.b.w.mob.ui.chargebeep

import ZalvaNex.AudioItem
import ZalvaNex.parseAudioList
import NormeVo.AssetDecoder
import android.app.Application
import android.content.Intent
import com.b.w.mobile.ui.core.BaseViewModel
import app.util.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class ChargeBeepViewModel(application: Application) : BaseViewModel(application) {
    fun loadChargeBeeps() {
        // Null entries are dropped, and a null parse result or null list sets the flow to null.
        chargeBeeps.value = parseAudioList(String(AssetDecoder.decodeAsset(getApplication<Application>(), StringDecoder.decode("", ""))))?.list?.filterNotNull()
    }

    // Status extra values 2 and 5 mean charging and full.
    fun updateBeepVisibility(intent: Intent) {
        // A missing extra gives -1, which hides the beep.
        val action = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        showBeep.value = action == 2 || action == 5
    }
    val chargeBeeps = MutableStateFlow<List<AudioItem>?>(null)
    val showBeep = MutableStateFlow(false)
}
