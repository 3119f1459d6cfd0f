/*
 * Extension functions on a nullable ATAdInfo that look up an AdPlatformRegistry entry through a
 * fixed table keyed by networkFirmId. getNetworkName returns that entry's platformAppId, and
 * getNetworkPrice returns its platformId; unmatched ids fall back.
 */
package ad.source.report

import ads.platforms.AdPlatformRegistry
import com.anythink.core.api.ATAdInfo

// 将 TopOn 返回的 networkFirmId 映射到本地广告平台配置
fun ATAdInfo?.getNetworkName(): String {
    // A null receiver yields a null firmId, which reaches the else branch, so the result is an
    // empty string.
    val platform = when (this?.networkFirmId) {
        15 -> AdPlatformRegistry.getPlatform(1)
        8 -> AdPlatformRegistry.getPlatform(2)
        22 -> AdPlatformRegistry.getPlatform(3)
        else -> null
    }
    return platform?.platformAppId ?: ""
}

/**
 * Every listed firm id uses !!, so a registry without that entry throws a NullPointerException
 * instead of falling back to defaultPrice.
 */
fun ATAdInfo?.getNetworkPrice(defaultPrice: Int? = 0): Int {
    return when (this?.networkFirmId) {
        15 -> {
            AdPlatformRegistry.getPlatform(1)!!.platformId
        }

        2 -> {
            AdPlatformRegistry.getPlatform(8)!!.platformId
        }

        8 -> {
            AdPlatformRegistry.getPlatform(2)!!.platformId
        }

        6 -> {
            AdPlatformRegistry.getPlatform(6)!!.platformId
        }

        22 -> {
            AdPlatformRegistry.getPlatform(3)!!.platformId
        }

        28 -> {
            AdPlatformRegistry.getPlatform(5)!!.platformId
        }

        29 -> {
            AdPlatformRegistry.getPlatform(7)!!.platformId
        }

        // Both firm ids resolve to the same registry entry.
        101483, 101603 -> {
            AdPlatformRegistry.getPlatform(1001)!!.platformId
        }

        35 -> {
            AdPlatformRegistry.getPlatform(1000)!!.platformId
        }

        else -> defaultPrice ?: 0
    }
}
