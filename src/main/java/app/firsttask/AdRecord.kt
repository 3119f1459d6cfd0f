/*
 * Carries one ad record; every field, including price and time, is nullable.
 */
package app.firsttask

data class AdRecord(
    val uuid: String?,
    val slotId : Int?,
    val platformId: Int?,
    val adId : String?,           //广告id
    val price: Long?,             //收益
    val adActivityTime: Long?     //广告播出时间
)
