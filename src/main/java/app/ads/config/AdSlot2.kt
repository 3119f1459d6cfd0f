/*
 * Immutable ad slot settings with optional bidding, price and bottom configurations.
 */
package app.ads.config

data class AdSlot2(
        val slotId: Int,

        val slotName: String,

        val enable: Int,

        val globalTime: Int,

        val biddingAD: WaterfallConfig?,

        val priceAD: ParallelConfig?,

        val bottomAD: Waterfall?
)
