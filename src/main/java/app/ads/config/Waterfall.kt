/*
 * Wraps an optional list of ad configs as a waterfall.
 */
package app.ads.config

data class Waterfall(
    val waterfall: List<AdConfig>?,
)
