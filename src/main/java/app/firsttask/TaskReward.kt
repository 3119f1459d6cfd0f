package app.firsttask

data class TaskReward(
    val code: Int,
    val taskPosition: String,
    val taskReward: Int
)
