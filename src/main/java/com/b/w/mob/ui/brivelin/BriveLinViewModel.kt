/*
 * Holds a list of default title strings and exposes it as observable state. The list is built
 * lazily from decoded strings the first time getDefaultTitles runs. Because the initial value of
 * titleState calls getDefaultTitles, that first run happens during construction, so the decoding
 * cost is paid when the view model is created.
 */
package com.b.w.mob.ui.brivelin

import android.app.Application
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class BriveLinViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The default synchronized lazy computes the list once and caches it, so every call returns
     * the same list instance.
     */
    private val defaultTitlesLazy = lazy {
        listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Properties initialize top to bottom, so defaultTitlesLazy must stay declared above this
     * line. If it moved below, its delegate would still be null when this initializer reads it.
     * Observers start from the full default list.
     */
    val titleState = MutableStateFlow(getDefaultTitles())

    fun getDefaultTitles(): List<String> {
        // Reading value triggers the decode only on the first call.
        return defaultTitlesLazy.value
    }
}
