package app.wechat.login

/**
 * 鉴权结果响应封装
 */
data class AuthResult(
    val errorCode: Int,
    val code: String?,
    val stateStr: String?
)
