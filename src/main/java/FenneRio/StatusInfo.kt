/*
 * Holds a mutable status code that defaults to 1 and an optional read-only title.
 */
package FenneRio

data class StatusInfo(
    var status: Int = 1,
    val title: String? = null
) {
    fun getStatusCode(): Int = status

    fun getTitleText(): String? = title

    fun setStatusCode(value: Int) {
        status = value
    }
}
