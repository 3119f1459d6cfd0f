/*
 * Single-method callback that takes a needed count and can be written as a lambda.
 */
package game.times

fun interface TimesConsumer {
    fun consume(needTimes: Int)
}
