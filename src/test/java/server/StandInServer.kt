package server

import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.RequestFactory
import app.address.TypeResolver
import app.login.UserManager
import com.google.protobuf.MessageOrBuilder
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import java.nio.file.Path
import java.nio.file.Paths

// The stand-in server around each test (a @Rule) or a test class (a @ClassRule): started on a free port
// with the given settings, the app pointed at it through the server.url setting, stopped after.
class StandInServer(private val settings: Path = Paths.get("stubs/server/server.properties")) : ExternalResource() {
    lateinit var server: AppServer
        private set

    override fun before() {
        server = AppServer(0, settings).start()
        System.setProperty("server.url", server.url())
    }

    override fun after() {
        server.stop()
        System.clearProperty("server.url")
    }

    // A call signed and sent as the app's request layer does it; the server's answer.
    fun post(message: MessageOrBuilder): Response.CommonResponse = runBlocking {
        val type = TypeResolver.resolve(Response.CommonResponse::class.java)
        RequestFactory.buildRequest("", "", type, ApiRequestSigner.postRequest("", message), type).toList().single()
    }

    // A WeChat user logged in at the server and kept as the app keeps its user.
    fun login() {
        val req = UserLogin.UserLoginReq.newBuilder().setCommon(CommonParamsProvider.buildCommonParams()).setPlatform(1).setCode("wx")
        UserManager.userInfoFlow.value = GetUinfo.GetUserInfoResp.parseFrom(post(req).data.value)
    }
}
