package app.ads

import app.config2.PlatformConfig

/**
 * 广告位信息
 */
data class AdSlot(
    val slotId: Int,
    val platformInfo: PlatformConfig?,
    val platformAdId: String?,
    val modelId: Int?,
    val extra: String?,
    val adWidth: Int,
    val adHeight: Int
)
