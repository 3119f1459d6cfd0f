package login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.AppContext
import app.login.LoginCallback
import app.login.UserManager
import app.wechat.login.AuthResult
import androidx.lifecycle.Lifecycle
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import kotlinx.coroutines.Dispatchers
import org.robolectric.shadows.ShadowToast
import app.wechat.login.WechatLoginHelper
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.user.CancellationDialog
import com.b.w.mobile.ui.core.user.UserInfoActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import neo.android.ctscroge.tjb.HiddenColorShadow
import neo.android.ctscroge.tjb.HiddenSpanShadow
import neo.android.ctscroge.tjb.login.LoginActivity
import neo.android.ctscroge.tjb.main.MainActivity
import neo.android.ctscroge.tjb.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import report.ErrorReporter
import server.StandInServer
import storage.PreferenceStore

// WeChat is not on these machines: its answer reaches the entry activity as WeChat sends it (the SDK's
// own message channel), and the app's server is the stand-in.
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val standIn = StandInServer()

    @Before
    fun start() {
        AppContext.init(app)
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("login", MMKV.MULTI_PROCESS_MODE))
        ErrorReporter.setup(app)
        WechatLoginHelper.setAppId("wx-app")
        UserManager.userInfoFlow.value = null // no user yet, as in a new process (the object outlives earlier tests)
    }

    private fun answerFromWeChat(errCode: Int, state: String) {
        val resp = SendAuth.Resp().apply { this.errCode = errCode; code = "wx-code"; this.state = state }
        val bundle = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; this.bundle = bundle })
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    // A screen waiting on the bus as the wallet, lucky-draw and BriveLin screens do: the auth result goes to
    // WechatLoginHelper.handleAuthResponse (LoginActivity has its own copy of these answers).
    private fun waitingScreen(onLogin: () -> Unit): UserInfoActivity {
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            screen, AuthResult::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { result: AuthResult -> WechatLoginHelper.handleAuthResponse(screen, result, LoginCallback { onLogin() }) }
        return screen
    }

    // WeChat's auth answer -> entry activity -> bus -> LoginActivity -> server login -> user info fetched and
    // stored -> permissions asked -> MainActivity.
    @Test
    fun weChatLoginStoresTheUser() {
        // the permissions LoginActivity asks for are hidden strings: the system's answer comes straight back
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
                activity.onRequestPermissionsResult(requestCode, permissions, IntArray(permissions.size))
                return true
            }

            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // its loading dialog asks for the layout inflater under a hidden service name
        Shadow.extract<ShadowContextImpl>(screen.baseContext).setSystemService("", screen.layoutInflater)
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "") // the state LoginActivity sends and checks is a hidden string
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        ActivityCompat.setPermissionCompatDelegate(null)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(UserManager.userInfoFlow.value!!.openid.isNotEmpty())
    }

    // Cancelled, denied, failed and a foreign state each end in their own message.
    @Test
    fun authAnswersThatFailShowTheirMessage() {
        waitingScreen { }
        WechatLoginHelper.authState = "state-1"
        val cases = listOf(
            Triple(BaseResp.ErrCode.ERR_USER_CANCEL, "state-1", 2131690413),
            Triple(BaseResp.ErrCode.ERR_AUTH_DENIED, "state-1", 2131690414),
            Triple(BaseResp.ErrCode.ERR_COMM, "state-1", 2131690415),
            Triple(BaseResp.ErrCode.ERR_OK, "forged", 2131690415)
        )
        for ((answer, state, message) in cases) {
            ShadowToast.reset()
            answerFromWeChat(answer, state)
            idleUntil { ShadowToast.getLatestToast() != null }
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
    }

    // User info screen: the deletion item's dialog, still open after the screen is recreated (a rotation), confirmed
    // -> server deletes the user -> reset and restart.
    @Test
    @Config(shadows = [HiddenColorShadow::class, HiddenSpanShadow::class])
    fun accountDeletionRemovesTheUserAndRestarts() {
        runBlocking { UserManager.login(this, 1, "wx-code", LoginCallback {}) }
        runBlocking { UserManager.fetchUserInfo(this) }
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        assertEquals(4, controller.get().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        controller.get().onFunctionItemClick(4)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<CancellationDialog>().single().binding.confirmButton.performClick()
        var restart: Intent? = null
        idleUntil { shadowOf(screen).nextStartedActivity?.also { restart = it } != null }
        assertNotNull(restart)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        var info: Boolean? = null
        runBlocking {
            UserManager.fetchUserInfo(this, object : app.login.UserInfoCallback {
                override fun onSuccess(userInfo: androidx.core.app.proto.GetUinfo.GetUserInfoResp) { info = true }
                override fun onError() { info = false }
            })
        }
        assertEquals(false, info)
    }
}
