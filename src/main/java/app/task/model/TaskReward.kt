package app.task.model

/**
 * Event carrying the reward granted for a task.
 */
data class TaskReward(val taskReward: Int)
