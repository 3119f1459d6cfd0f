/*
 * Holds a level's count and rate text; count aliases cnt.
 */
package app.wallet.withdraw

data class LevelRate(
    val level: Int,
    val cnt: Int,
    val rate: String,
) {
    val count: Int get() = cnt
}
