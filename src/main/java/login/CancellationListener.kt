package login

/**
 * 注销确认回调
 */
interface CancellationListener {
    fun onConfirm()
}
