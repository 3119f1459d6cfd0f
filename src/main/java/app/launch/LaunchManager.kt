package app.launch

import app.environment.ChannelHolder
import reflect.marker.AdReportClient
import storage.PreferenceStore
import app.util.StringDecoder.decode

object LaunchManager {

    @JvmField
    val prefKey = decode("", "")

    fun markLaunchShown() {
        PreferenceStore.edit().putBoolean(prefKey, true)
    }

    fun isLaunchReady(): Boolean {
        AdReportClient.get().report()
        return ChannelHolder.isReady()
    }
}
