package ad.source.report

import storage.PreferenceStore
import app.util.StringDecoder

internal object RequestCounter {

    val storageKey = StringDecoder.decode("", "")

    // Loaded once from preferences, then kept in memory and written back on each change
    private var requestCount: Int = PreferenceStore.instance().getInt(StringDecoder.decode("", ""), 0)

    val count: Int get() = requestCount

    fun increment() {
        requestCount = requestCount + 1
        PreferenceStore.instance().putInt(storageKey, requestCount)
    }
}
