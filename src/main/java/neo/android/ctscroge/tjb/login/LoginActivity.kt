/*
 * Runs a WeChat sign-in screen: the login button slides in from the right, and tapping it sends a
 * SendAuth request through the WeChat API. The auth result comes back as an AuthResult event on
 * the application-scoped FlowBusCore and goes to handleWxResult, which passes the returned code to
 * UserManager.login. The activity is the callback for that login and for the user-info fetch that
 * follows. Once user info arrives it shows an ad and a permission hint and requests permissions,
 * and the permission result opens MainActivity. A loading dialog is shown before each asynchronous
 * step and dismissed in the callback that ends it.
 */
package neo.android.ctscroge.tjb.login

import android.animation.ValueAnimator
import android.content.Intent

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.proto.GetUinfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.about.AboutViewModel
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.dialog.PermissionHintDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers

import app.activitytracking.RemoteConfigManager
import app.alnolix.AlnoLixLoader
import app.login.LoginCallback
import app.login.UserInfoCallback
import app.login.UserManager
import app.util.StringDecoder
import app.wechat.login.AuthResult
import ad.loader.AdManager
import report.ErrorReporter
import app.text2.TextReporter
import app.common.ToastUtils
import statusbar.StatusBarHelper
import screen.ScreenUtils

import neo.android.ctscroge.tjb.databinding.ActivityLoginBinding
import neo.android.ctscroge.tjb.main.MainActivity

class LoginActivity : BaseActivity(),
    LoginCallback,
    UserInfoCallback {
    /**
     * Created lazily on first use, in the click listener, with the app id taken from remote config
     * at that moment.
     */
    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(
            this,
            RemoteConfigManager.getConfig()?.appId,
            false
        )
    }
    private val permissionDialog by lazy { PermissionHintDialog() }
    /**
     * Ties the requestPermissions call in onSuccess(userInfo) to the check in
     * onRequestPermissionsResult.
     */
    private val permissionRequestCode = 12113

    override val viewModel: AboutViewModel by viewModels()

    override val viewBinding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String = StringDecoder.decode("", "")

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, true)

        // Events are matched by the AuthResult class name, so whatever posts the WeChat result
        // must use the same key for this handler to run.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            sticky = false
        ) { message: AuthResult ->
            handleWxResult(message)
        }

        viewBinding.wechatLoginButton.setOnClickListener {
            // The loading dialog shown here stays up until handleWxResult or a login callback
            // dismisses it.
            if (wxApi.isWXAppInstalled) {
                showLoadingDialogWithRes(com.b.w.mobile.ui.core.R.string.wechat_authorizing)
                val req = SendAuth.Req()
                req.scope = StringDecoder.decode("", "")
                req.state = StringDecoder.decode("", "")
                wxApi.sendReq(req)
            } else {
                TextReporter.dispatchText(
                    "",
                    "",
                    ToastUtils
                )
            }
        }
        // Animates translationX from the screen width down to 0, so on a 1080-pixel-wide screen
        // the button starts 1080 pixels to the right of its place and slides into it over 500 ms.
        val animator = ValueAnimator.ofFloat(ScreenUtils.getScreenWidth(this@LoginActivity).toFloat(), 0f)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            viewBinding.wechatLoginButton.translationX = value
        }
        animator.duration = 500
        animator.start()
    }

    private fun handleWxResult(message: AuthResult) {
        // The result is handled only when its state matches the value checked here; otherwise only
        // an error is shown.
        if (message.stateStr == StringDecoder.decode("", "")) {
            when (message.errorCode) {
                // Error code 0 is success. Every other branch dismisses the loading dialog before
                // showing an error.
                0 -> {
                    showLoadingDialogWithRes(com.b.w.mobile.ui.core.R.string.logging_in)
                    if (message.code != null) {
                        // Passes the activity as the LoginCallback, so the outcome arrives in
                        // onSuccess(), onFailure() or onCancel().
                        UserManager
                            .login(
                                lifecycleScope,
                                1,
                                message.code!!,
                                this
                            )
                    } else {
                        dismissLoadingDialog()
                        ErrorReporter.showError(2131690415)

                    }
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    dismissLoadingDialog()
                    ErrorReporter.showError(2131690413)
                }

                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    dismissLoadingDialog()
                    ErrorReporter.showError(2131690414)
                }

                else -> {
                    dismissLoadingDialog()
                    ErrorReporter.showError(2131690415)
                }
            }

        } else {
            ErrorReporter.showError(2131690415)
        }
    }

    /**
     * Login failed. Close the dialog opened in handleWxResult and show a text message.
     */
    override fun onFailure() {
        dismissLoadingDialog()
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
    }

    /**
     * Swaps the login dialog for a user-info dialog. The fetch reports back to
     * onSuccess(userInfo), which dismisses it.
     */
    override fun onSuccess() {
        dismissLoadingDialog()
        UserManager.fetchUserInfo(lifecycleScope, this)
        showLoadingDialogWithRes(com.b.w.mobile.ui.core.R.string.loading_user_info)
    }

    override fun onCancel() {
        dismissLoadingDialog()
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
    }

    /**
     * This overload comes from UserInfoCallback and is told apart from the login onSuccess() by
     * its parameter.
     */
    override fun onSuccess(userInfo: GetUinfo.GetUserInfoResp) {
        dismissLoadingDialog()
        AlnoLixLoader.fetchStrategy({
        }, {
        })
        AdManager.instance.showDefaultAd(2000)


        permissionDialog.show(
            supportFragmentManager, StringDecoder.decode("", "")
        )
        // The answer arrives in onRequestPermissionsResult with permissionRequestCode, and that is
        // the only place the app moves on to the main screen.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ), permissionRequestCode
        )
    }

    override fun onError() {

    }

    fun onDismiss() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result for this request moves on to the main screen, whether or not the permissions
        // were granted.
        if (requestCode == permissionRequestCode) {
            try {
                permissionDialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
            //主页
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK clears the existing task, so this login screen is not left
            // on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

}
