/*
 * Declares a single no-argument callback for signalling a reward.
 */
package app.bus

interface RewardListener {
    fun onReward()
}
