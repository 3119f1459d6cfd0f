package ad.config

// What the app tells the ad layer about itself (channel, build, consent, the default strategy); the app's AppEnvironment implements it
abstract class PrivacyConfig {
    abstract fun getChannel(): String
    abstract fun getAssetConfig(): String
    abstract fun getRegion(): String
    abstract fun getCountry(): String
    abstract fun getLanguage(): String
    abstract fun getAppCode(): Int
    abstract fun isOptedIn(): Boolean
    abstract fun getTags(): List<String>?
    abstract fun getEcpmLevel(): Int
    abstract fun getBuildNumber(): String
    abstract fun getConfigText(): String

    // The ad SDKs' key and the device ids, when the app gives them (none by default)
    open fun getAppKey(): String = ""
    open fun getImei(): String = ""
    open fun getOaid(): String = ""
    open fun getDeviceId(): String = ""
    open fun getUserId(): String = ""
    open fun getAndroidId(): String = ""
    open fun getMacAddress(): String = ""
}
