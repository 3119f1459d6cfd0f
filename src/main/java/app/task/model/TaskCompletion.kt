package app.task.model

/**
 * Event carrying the position of a completed task and the reward granted for it.
 */
data class TaskCompletion(
    val taskPosition: String,
    val taskReward: Int
)
