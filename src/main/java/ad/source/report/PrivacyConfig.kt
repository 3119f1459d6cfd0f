/*
 * Supplies device identifiers to the TopOn SDK from the app environment, returning an empty string
 * whenever the environment or a value is missing.
 */
package ad.source.report

import ad.config.AppContextHolder
import com.anythink.core.api.ATPrivacyConfig

class PrivacyConfig : ATPrivacyConfig {
    override fun getDevImei(): String {
        return AppContextHolder.getConfigOrDefault().environment?.getImei() ?: ""
    }

    override fun getDevOaid(): String {
        return AppContextHolder.getConfigOrDefault().environment?.getOaid() ?: ""
    }

    /**
     * Always returns an empty string.
     */
    override fun getDevGaid(): String {
        // GAID（Google Advertiser ID）其实就是 Google Play services 广告标识符
        return ""
    }
}
