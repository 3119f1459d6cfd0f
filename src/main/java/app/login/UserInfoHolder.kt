/*
 * Builds a request from the user info body, runs it as a flow and suspends until that flow
 * completes. Errors go to UserInfoErrorHandler and responses to UserInfoCollector, and both wrap
 * the same nullable callback.
 */
package app.login

import app.address.RequestFactory
import app.address.TypeResolver
import api.signedrequest.ApiRequestSigner
import app.util.StringDecoder
import app.login.UserManager.UserInfoCollector
import app.login.UserManager.UserInfoErrorHandler
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import kotlinx.coroutines.flow.catch

class UserInfoHolder {

    // Sends the user info request and hands the response, or any error, to the callback.
    suspend fun userInfoFlowLambda(body: GetUinfo.GetUserInfoReq, userInfoCallback: UserInfoCallback?): Unit {

            val signer = ApiRequestSigner
            val s = StringDecoder.decode("","")
            val req = body
            val request = signer.postRequest(
                s,
                req
            )
            // The same resolved CommonResponse type is passed twice to buildRequest.
            val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)
            // catch handles only upstream exceptions, so an exception thrown inside
            // UserInfoCollector is not routed to the error handler.
            return RequestFactory.buildRequest(
                "",
                "",
                responseType,
                request,
                responseType
            )
                .catch(UserInfoErrorHandler(userInfoCallback))
                .collect(UserInfoCollector(userInfoCallback))
        }
    }
