/*
 * A mutable pairing of a day number with a money amount kept as text.
 */
package app.reward

data class DailyReward(var day: Int = 0, var money: String = "") {
}
