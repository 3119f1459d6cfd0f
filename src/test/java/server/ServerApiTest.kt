package server

import android.app.Application
import androidx.core.app.proto.GetUinfo
import app.common.AppContext
import app.login.LoginCallback
import app.login.UserInfoCallback
import app.login.UserManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PreferenceStore

// Calls go out as the app makes them (UserManager -> ApiRequestSigner.postRequest -> RequestFactory), to
// the stand-in server, and back into the callbacks and the user flow.
@RunWith(RobolectricTestRunner::class)
class ServerApiTest {
    @get:Rule
    val standIn = StandInServer()

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("server", MMKV.MULTI_PROCESS_MODE))
    }

    private fun login(code: String): String {
        var result = "none"
        runBlocking {
            UserManager.login(this, 1, code, object : LoginCallback {
                override fun onSuccess() { result = "success" }
                override fun onFailure() { result = "failure" }
            })
        }
        return result
    }

    private fun fetchUserInfo(): GetUinfo.GetUserInfoResp? {
        var info: GetUinfo.GetUserInfoResp? = null
        runBlocking {
            UserManager.fetchUserInfo(this, object : UserInfoCallback {
                override fun onSuccess(userInfo: GetUinfo.GetUserInfoResp) { info = userInfo }
                override fun onError() {}
            })
        }
        return info
    }

    @Test
    fun loginMakesTheUserThatUserInfoStores() {
        assertEquals("success", login("wx-code"))
        val user = fetchUserInfo()!!
        assertTrue(user.openid.isNotEmpty())
        assertEquals(user, UserManager.userInfoFlow.value)
    }

    @Test
    fun unknownUserComesBackAsTheUserInfoError() {
        assertEquals(null, fetchUserInfo())
    }

    @Test
    fun networkFailureComesBackAsTheLoginFailure() {
        standIn.server.stop()
        assertEquals("failure", login("wx-code"))
    }
}
