/*
 * Holds integer reward settings and a token rate; hugeCashItems may be null.
 */
package app.activitytracking

data class RewardConfig(
    val noviceRewardShow: Int,
    val noviceRewardGet: Int,
    val noviceDoubleRewardShow: Int,
    val noviceDoubleRewardGet: Int,
    val rewardCeilingValue: Int,
    val hugeCashItems: List<Int>?,
    val tokenRate: Int
)
