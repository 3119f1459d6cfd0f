/*
 * Lets an implementer receive a RewardVerifyCallback through a setter.
 */
package app.ads

interface RewardVerifyAware {
    fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback)
}
