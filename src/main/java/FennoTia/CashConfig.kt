/*
 * Wraps a cash amount and an enabled flag, both read-only and exposed only through getter methods.
 */
package FennoTia

data class CashConfig(private val cashNum: Int, private val enable: Boolean) {
    fun getCashValue(): Int = cashNum
    fun isEnabled(): Boolean = enable
}
