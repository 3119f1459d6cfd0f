/*
 * Reports either a granted coin amount or an error code with a message.
 */
package app.task

interface RewardCallback {
    fun onReward(rewardCoinNumber: Long)
    fun onError(code: Int, message: String)
}
