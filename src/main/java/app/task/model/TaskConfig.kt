/*
 * Supplies task reward rules from remote settings, treating any zero setting as unset and using a
 * fixed default instead. Single-task rewards come from the novice reward settings, and count-based
 * rewards are a tiered share of the ceiling minus the double reward.
 */
package app.task.model

import app.activitytracking.RemoteConfigManager
import app.task.TaskManager

object TaskConfig: TaskRule {

    val instance get() = this

    /**
     * A zero token rate falls back to the 100 default.
     */
    override fun getProgressLimit() : Float = RemoteConfigManager.getSettings().tokenRate.toFloat().let{ if (it == 0f) null else it } ?: 100f

    override fun getCompletionReward(isSingle: Boolean): Int {
        if (isSingle) {
            if (TaskManager.isFinished())
                return RemoteConfigManager.getSettings().noviceDoubleRewardGet.let { if (it == 0) null else it } ?: 1332
            // While tasks are unfinished this is the double reward minus the single one: 1332 -
            // 666 = 666 with defaults.
            return (RemoteConfigManager.getSettings().noviceDoubleRewardGet.let { if (it == 0) null else it } ?: 1332) - (RemoteConfigManager.getSettings().noviceRewardGet.let { if (it == 0) null else it } ?: 666)
        }
        return RemoteConfigManager.getSettings().noviceRewardGet.let { if (it == 0) null else it } ?: 666
    }

    override fun getRewardForCount(completeTaskNum : Int) : Int {
        // The reward shrinks as more tasks are completed
        val max = getMaxReward() - (RemoteConfigManager.getSettings().noviceDoubleRewardGet.let { if (it == 0) null else it } ?: 1332)
        // With defaults, max is 5000 - 1332 = 3668, so fewer than 3 tasks gives 3668*133/1000 =
        // 487.
        return if (completeTaskNum < 3) { (max * 133 / 1000f).toInt() }
        else if (completeTaskNum < 6) { (max * 73 / 1000f).toInt() }
        else if (completeTaskNum < 10) { (max * 28 / 1000f).toInt() }
        else if (completeTaskNum < 14) { (max * 13 / 1000f).toInt() }
        else if (completeTaskNum < 18) { (max * 5 / 1000f).toInt() }
        else if (completeTaskNum < 22) { (max / 1000f).toInt() }
        else 1
    }

    /**
     * Random from 1 to 10 inclusive, drawn anew on each call.
     */
    override fun getBaseReward() : Int = (1..10).random()

    override fun getMaxReward() : Int =  RemoteConfigManager.getSettings().rewardCeilingValue.let { if (it == 0) null else it } ?: 5000

}
