package ad.source.report

import ad.config.AppContextHolder
import com.anythink.core.api.ATPrivacyConfig

class PrivacyConfig : ATPrivacyConfig {
    override fun getDevImei(): String {
        return AppContextHolder.instance.getConfigOrDefault().sdkConfig.imei()
    }

    override fun getDevOaid(): String {
        return AppContextHolder.instance.getConfigOrDefault().sdkConfig.oaid()
    }

    override fun getDevGaid(): String {
        // GAID（Google Advertiser ID）其实就是 Google Play services 广告标识符
        return ""
    }
}
