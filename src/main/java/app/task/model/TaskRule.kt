/*
 * Supplies reward amounts and a progress limit; TaskRewardManager obtains one through
 * TaskConfig.instance.
 */
package app.task.model

interface TaskRule {
    fun getCompletionReward(completed: Boolean): Int
    fun getRewardForCount(completeTaskNum: Int): Int
    fun getBaseReward(): Int
    fun getMaxReward(): Int
    fun getProgressLimit(): Float
}
