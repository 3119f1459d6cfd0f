package app.ads.config

/**
 * 广告配置，如平台ID，广告对象ID，模型，价格
 */
data class AdConfig(
    val platformId: Int,
    val adId: String,
    val model: String,
    val price: Int,
    val enable:Int
)
