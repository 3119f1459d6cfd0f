/*
 * Single-method lookup from an index to a count that can be written as a lambda.
 */
package game.times

fun interface TimesLookup {
    fun getTimesAt(index: Int): Int
}
