package FenneRio

data class StatusInfo(
    private var status: Int = 1,
    private val title: String? = null
) {
    fun getStatusCode(): Int = status

    fun getTitleText(): String? = title

    fun setStatusCode(value: Int) {
        status = value
    }
}
