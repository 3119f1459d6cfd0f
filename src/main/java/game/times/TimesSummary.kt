/*
 * Immutable holder of free, increased and awarded time counts.
 */
package game.times

data class TimesSummary(
    val freeTimes: Int,
    val increaseTimes: Int,
    val awardedTimes: Int
)
