/*
 * Pairs an integer status with a count of needed times.
 */
package game.times

data class StatusTimes(
    val status: Int,
    val needTimes: Int
)
