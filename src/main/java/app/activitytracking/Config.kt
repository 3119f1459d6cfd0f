package app.activitytracking

/**
 * 远程配置（GetAppCfg 下发的 JSON，由 JsonCodec 解析）
 */
data class Config(
    val enabled: Boolean,
    val debug: Boolean,
    val appId: String?,
    val accessToken: String?,
    val threshold: Int,
    val rewardConfig: RewardConfig?,
    val intervalStyles: IntervalStyles?,
    val badge: IntValue?
)
