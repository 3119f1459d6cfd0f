package app.login

import androidx.core.app.proto.GetUinfo

/**
 * 用户信息获取回调
 */
interface UserInfoCallback {
    fun onSuccess(userInfo: GetUinfo.GetUserInfoResp)
    fun onError()
}
