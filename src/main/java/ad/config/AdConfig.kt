package ad.config

import org.json.JSONObject

// The ad layer's settings: made once by the app at start (app/util/AppInitializer) and read through AppContextHolder
class AdConfig(builder: Builder) {
    val appName: String = builder.appName
    val channelName: String = builder.channelName
    val isDebug: Boolean = builder.isDebug
    val environment: PrivacyConfig? = builder.environment
    val activityGetter: ActivityGetter? = builder.activityGetter
    val trackListener: TrackListener? = builder.trackListener
    val customLocalConfig: JSONObject? = builder.customLocalConfig
    val isDefaultStrategy = false
    val blockedFirmPairs: List<String>? = null

    // The app's consent gate: the SDKs start and ads show only once the user opted in (no environment: allowed)
    fun isAdEnabled() = environment?.isOptedIn() != false

    class Builder {
        var appName = ""
        var channelName = ""
        var isDebug = false
        var environment: PrivacyConfig? = null
        var activityGetter: ActivityGetter? = null
        var trackListener: TrackListener? = null
        var customLocalConfig: JSONObject? = null

        fun appName(appName: String) = apply { this.appName = appName }
        fun channelName(channelName: String) = apply { this.channelName = channelName }
        fun environment(environment: PrivacyConfig) = apply { this.environment = environment }
        fun activityGetter(activityGetter: ActivityGetter) = apply { this.activityGetter = activityGetter }
        fun trackListener(trackListener: TrackListener) = apply { this.trackListener = trackListener }
    }
}
