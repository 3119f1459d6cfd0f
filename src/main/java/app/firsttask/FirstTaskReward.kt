/*
 * Pairs a result code with a task position and its integer reward.
 */
package app.firsttask

data class FirstTaskReward(
    val code: Int,
    val taskPosition: String,
    val taskReward: Int
)
