/*
 * Immutable holder of remaining, increased and remaining awarded time counts.
 */
package game.times

data class RemainderTimes(
    val remainderTimes: Int,
    val increaseTimes: Int,
    val remainderAwardedTimes: Int
)
