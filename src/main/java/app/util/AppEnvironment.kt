/*
 * Answers the privacy config's queries about channel, locale, opt-in state, app build and tags.
 * Getters that read ChannelHolder first call ensureInitialized on the AdReportClient singleton,
 * while those that read AppInfo first call refresh on it.
 */
package app.util

import ad.config.PrivacyConfig
import app.activitytracking.ResourceStrings
import reflect.marker.AdReportClient
import app.common.AppContext
import NormeVo.AssetDecoder
import com.b.w.mobile.ui.core.R
import app.environment.AppInfo
import app.environment.ChannelHolder
import app.login.UserManager

class AppEnvironment : PrivacyConfig() {
    override fun getChannel(): String {
        AdReportClient.instance.ensureInitialized()
        return ChannelHolder.getChannel()
    }

    override fun getAssetConfig(): String {
        // The !! throws if AppContext.context is still null, so this getter can only run once the
        // app context has been set.
        val context = AppContext.context!!
        // Loads a bundled asset and reads it as UTF-8 text
        val decoded = AssetDecoder.decodeAsset(context, StringDecoder.decode("", ""))
        return String(decoded)
    }

    override fun getRegion(): String {
        AdReportClient.instance.ensureInitialized()
        // A null region becomes an empty string so the override still returns a non-null String;
        // country and language below do the same.
        return ChannelHolder.getRegion() ?: ""
    }

    override fun getCountry(): String {
        AdReportClient.instance.ensureInitialized()
        return ChannelHolder.getCountry() ?: ""
    }

    override fun getLanguage(): String {
        AdReportClient.instance.ensureInitialized()
        return ChannelHolder.getLanguage() ?: ""
    }

    override fun getAppCode(): Int {
        AdReportClient.instance.refresh()
        return AppInfo.getAppCode()
    }

    override fun isOptedIn(): Boolean {
        AdReportClient.instance.ensureInitialized()
        return ChannelHolder.isOptedIn()
    }

    override fun getTags(): List<String>? {
        AdReportClient.instance.refresh()
        // Null entries are dropped from the list, while a null list is passed back as null.
        return AppInfo.getTags()?.filterNotNull()
    }

    override fun getEcpmLevel(): Int = UserManager.ecpmLevel

    override fun getBuildNumber(): String {
        AdReportClient.instance.refresh()
        return AppInfo.getBuildNumber().toString()
    }

    override fun getConfigText(): String = ResourceStrings.getString(R.string.config_text)
}
