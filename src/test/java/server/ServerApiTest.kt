package server

import androidx.core.app.proto.Common
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import app.address.RequestFactory
import app.address.TypeResolver
import com.google.protobuf.MessageOrBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.RequestBuilder
import options.RequestOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.IOException
import java.nio.file.Paths

// Calls go out as ApiRequestSigner.postRequest builds them (newRequest, options, execute), to the
// stand-in server, and back as the Flow<CommonResponse> callers collect.
class ServerApiTest {
    private lateinit var server: AppServer
    private val device = Common.CommonParams.newBuilder().setHid("device-1").build()

    @Before
    fun start() {
        server = AppServer(0, Paths.get("stubs/server/server.properties")).start()
        System.setProperty("server.url", server.url())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("server.url")
    }

    private fun post(message: MessageOrBuilder): Flow<Response.CommonResponse> {
        val call = RequestBuilder.newRequest("").withOptions(RequestOptions(null)).header("", "").execute(message)
        val type = TypeResolver.resolve(Response.CommonResponse::class.java)
        return RequestFactory.buildRequest("", "", type, call, type)
    }

    @Test
    fun loginMakesTheUserThatUserInfoReturns() = runBlocking {
        val login = post(UserLogin.UserLoginReq.newBuilder().setCommon(device).setPlatform(1).setCode("wx-code")).toList().single()
        assertEquals(200, login.code)
        val user = GetUinfo.GetUserInfoResp.parseFrom(login.data.value)

        val info = post(GetUinfo.GetUserInfoReq.newBuilder().setCommon(device)).toList().single()
        assertEquals(200, info.code)
        assertEquals(user.openid, GetUinfo.GetUserInfoResp.parseFrom(info.data.value.toByteArray()).openid)
        assertTrue(user.openid.isNotEmpty())
    }

    @Test
    fun unknownUserComesBackAsANon200Code() = runBlocking {
        val info = post(GetUinfo.GetUserInfoReq.newBuilder().setCommon(device).setOpenid("nobody")).toList().single()
        assertEquals(AppServer.NOT_LOGGED_IN, info.code)
    }

    @Test
    fun networkFailureEndsTheFlowWithAnError() = runBlocking {
        server.stop()
        var error: Throwable? = null
        val answers = post(UserLogin.UserLoginReq.newBuilder().setCommon(device)).catch { error = it }.toList()
        assertTrue(answers.isEmpty())
        assertTrue(error is IOException)
    }
}
