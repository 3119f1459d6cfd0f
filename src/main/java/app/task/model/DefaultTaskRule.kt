package app.task.model

/**
 * A [TaskRule] whose rewards decrease as more tasks are completed.
 */
object DefaultTaskRule : TaskRule {
    override fun getCompletionReward(completed: Boolean): Int = 8888

    // The reward drops step by step with the number of completed tasks, plus a small random amount.
    override fun getRewardForCount(completeTaskNum: Int): Int = when {
        completeTaskNum < 9 -> (8 - completeTaskNum) * 10 + 1700 + (0..10).random()

        completeTaskNum < 14 -> (13 - completeTaskNum) * 10 + 1100 + (0..10).random()

        completeTaskNum < 18 -> (17 - completeTaskNum) * 5 + 600 + (0..10).random()

        completeTaskNum < 25 -> (24 - completeTaskNum) * 8 + 400 + (0..5).random()

        completeTaskNum < 39 -> (38 - completeTaskNum) * 4 + 200 + (0..3).random()

        completeTaskNum < 89 -> (88 - completeTaskNum) % 10 + 50 + (0..1).random()

        completeTaskNum < 159 -> (158 - completeTaskNum) % 10 + 10 + (0..1).random()

        else -> 1
    }

    override fun getBaseReward(): Int = 1

    override fun getMaxReward(): Int = 50000

    override fun getProgressLimit(): Float {
        return 100F
    }
}
