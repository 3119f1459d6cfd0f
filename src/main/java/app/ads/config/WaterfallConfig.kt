/*
 * Pairs a bidding time with an optional waterfall of ad configs.
 */
package app.ads.config

data class WaterfallConfig(
    val biddingTime: Int,
    val waterfall: List<AdConfig>?,
)
