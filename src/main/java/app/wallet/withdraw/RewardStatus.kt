/*
 * Pairs current view and login counts with required ones; invite count optional.
 */
package app.wallet.withdraw

data class RewardStatus(
    val flag: String?,
    val viewCount: Int,
    val needViewCount: Int,
    val loginDay: Int,
    val needLoginDays: Int,
    val canWithDraw: Boolean,
    val needInviteCount: Int? = null
)
