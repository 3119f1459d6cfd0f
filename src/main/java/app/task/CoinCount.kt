/*
 * Immutable wrapper whose private coin number is exposed only through getCount.
 */
package app.task

data class CoinCount(private val coinNum: Int) {

fun getCount() : Int{ return coinNum }
}
