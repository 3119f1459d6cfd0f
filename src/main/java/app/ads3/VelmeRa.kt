package app.ads3

/**
 * Bid for showing an ad.
 */
data class VelmeRa(val uuid: String, val slotId: Int , val platformId: Int, val adId: String, val price: Int)
