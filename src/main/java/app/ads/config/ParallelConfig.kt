/*
 * Holds a parallel size, a parallel time and an optional waterfall of ad configs.
 */
package app.ads.config

data class ParallelConfig(
    val parallelSize: Int,
    val parallelTime: Int,
    val waterfall: List<AdConfig>?,
)
