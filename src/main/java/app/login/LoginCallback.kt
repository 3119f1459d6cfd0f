package app.login

/**
 * 登录结果回调（微信授权 + 服务端登录）
 */
fun interface LoginCallback {
    fun onSuccess()
    fun onFailure() {}
    fun onDenied() {}
    fun onCancel() {}
}
