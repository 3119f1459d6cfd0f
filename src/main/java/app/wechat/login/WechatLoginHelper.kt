/*
 * Runs a WeChat OAuth login in two steps. startWechatLogin checks that WeChat is installed and may
 * show a loading dialog. It then sends a SendAuth request with a fresh random state, which it
 * keeps in authState. handleAuthResponse is called later with the result: it checks that state
 * first, then either passes the code to UserManager.login or reports denial, cancel or failure.
 * Whichever path ends the flow closes the one shared loadingDialog.
 */
package app.wechat.login

import report.ErrorReporter
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.activitytracking.RemoteConfigManager
import app.analytics.EventTracker
import app.common.AppContext
import app.common.ToastUtils
import app.login.LoginCallback
import app.login.UserManager
import app.text2.TextReporter
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.dialog.loading.WechatLoadingDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID

object WechatLoginHelper {
    val instance: WechatLoginHelper get() = this

    private var loadingDialog: WechatLoadingDialog? = null
    /** 微信登录 state，用于回调校验 */
    var authState: String? = null

    private val loginKeyText: String = StringDecoder.decode("", "")

    /** 启动时设置的 AppId，远程配置未下发时使用 */
    private var appId: String? = null

    fun setAppId(appId: String) {
        this.appId = appId
    }

    /** 从远程配置获取，作为 AppId 供 IWXAPI 初始化使用 */
    val accessToken: String? by lazy {
        // Because this is lazy, setAppId only counts if it is called before the first read of
        // accessToken or wxApi. A remote value, when present, takes priority over appId.
        RemoteConfigManager.getConfig()?.accessToken ?: appId
    }

    /** 微信 OpenAPI 实例，单例复用，避免多次创建 */
    val wxApi: IWXAPI? by lazy {
        // Lazy also caches a null result, so a missing token leaves wxApi null for the life of
        // this object.
        val accessToken = accessToken ?: return@lazy null
        // AppContext.context must be set before first access, or the !! throws.
        WXAPIFactory.createWXAPI(AppContext.context!!, accessToken, false)
    }

    /**
     * 打开登录 loading 对话框
     */
    private fun showLoadingDialog(activity: BaseActivity) {
        // One dialog instance is reused across attempts.
        if (loadingDialog == null) {
            loadingDialog = WechatLoadingDialog()
        }
        // A dialog that is already added is dismissed first, so show is not called on a fragment
        // that is still attached.
        if (loadingDialog?.isAdded == true) {
            this.loadingDialog?.dismissAllowingStateLoss()
        }
        loadingDialog?.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * 关闭登录 loading 对话框
     */
    private fun dismissLoading() {
        if (this.loadingDialog?.isAdded == true) {
            this.loadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * 发起微信登录，state 参数用于回调中校验
     * @param activity 用于展示登录 loading；传 null 时不显示 loading
     */
    fun startWechatLogin(activity: BaseActivity? = null) {
        val wxApi = this.wxApi
        // If WeChat is missing or wxApi is null, no request is sent and authState keeps its
        // previous value.
        if (wxApi?.isWXAppInstalled == true) {
            activity?.let { showLoadingDialog(it) }
            val req = SendAuth.Req()
            req.scope = StringDecoder.decode("", "")
            // Each attempt gets a new UUID, so a response to an earlier attempt no longer matches
            // authState.
            this.authState = UUID.randomUUID().toString()
            req.state = this.authState
            wxApi?.sendReq(req)
            ApplicationLifecycleObserver.SINGLETON.canChangeIcon = false
        } else {
            TextReporter.dispatchText(
                "",
                "",
                ToastUtils
            )
        }
    }

    /**
     * 处理授权响应，校验 state 后根据 code 调用登录接口，或根据授权结果上报回调（拒绝 / 取消等）
     */
    fun handleAuthResponse(activity: BaseActivity, result: AuthResult, callback: LoginCallback?) {
        // A state mismatch ends the flow as a failure before errorCode is looked at.
        if (result.stateStr != this.authState) {
            dismissLoading()
            ErrorReporter.report(R.string.Chh583Chhh8)
            callback?.onFailure()
            return
        }
        when (result.errorCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // With a code, the loading dialog stays open; LoginCallbackAdapter closes it when
                // the login call reports back.
                if (result.code != null) {
                    val wrapper = LoginCallbackAdapter(callback)
                    UserManager.login(activity.lifecycleScope, 1, result.code, wrapper)
                } else {
                    dismissLoading()
                    ErrorReporter.report(R.string.Chh583Chhh8)
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                dismissLoading()
                ErrorReporter.report(R.string.Cgg802g8gCg)
                callback?.onDenied()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                dismissLoading()
                ErrorReporter.report(R.string.CgCggg3984g)
                callback?.onCancel()
            }
            else -> {
                dismissLoading()
                ErrorReporter.report(R.string.Chh583Chhh8)
                callback?.onFailure()
            }
        }
    }

    /**
     * Wraps the caller's callback for UserManager.login, adding tracking, reporting and dialog
     * dismissal. Only onSuccess and onFailure do any work; denial and cancel are handled earlier
     * in handleAuthResponse.
     */
    private class LoginCallbackAdapter(private val callback: LoginCallback?) : LoginCallback {

        override fun onSuccess() {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            ErrorReporter.report(R.string.Cpp64Cp0pp)
            callback?.onSuccess()
            dismissLoading()
        }

        override fun onFailure() {
            EventTracker.trackDownload(StringDecoder.decode("", ""))
            callback?.onFailure()
            dismissLoading()
            ErrorReporter.report(R.string.Chh583Chhh8)
        }

        override fun onDenied() {
            // 无需处理
        }

        override fun onCancel() {
            // 无需处理
        }
    }
}
