package ad.text

// 广告平台信息数据类
data class AdPlatformInfo(
    val platformId: Int,
    val platformAppId: String,
    val platformAdId: String?,
    val waterFallId: Int?,
    val waterFallAdId: String?,
    val ecpm: Int
)
