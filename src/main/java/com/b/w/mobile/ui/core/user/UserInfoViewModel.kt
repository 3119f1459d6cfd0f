/*
 * Sends an account-deletion request for the current user and publishes the parsed reply in a state
 * flow, and also holds a fixed list of four function items for a user-info screen. deleteAccount
 * builds the protobuf request, signs it into a body, sends it through RequestFactory with
 * CommonResponse as the resolved type, and then decodes the reply's payload as AccountDelResp.
 */
package com.b.w.mobile.ui.core.user

import android.app.Application
import androidx.core.app.proto.AccountDel
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.RequestFactory
import app.address.TypeResolver
import app.login.UserInfoFunctionItem
import app.login.UserManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserInfoViewModel(application: Application) : BaseViewModel(application) {
    
    /**
     * Stays null until a delete reply has been collected, and then holds the latest parsed
     * response.
     */
    val deleteResult = MutableStateFlow<AccountDel.AccountDelResp?>(null)
    
    /**
     * The items are ordered by level, from 1 to 4.
     */
    private val defaultItemsLazy = lazy {
        listOf(
            UserInfoFunctionItem(
                title = R.string.Caa8aaCa150,
                iconResId = R.drawable.Jww4www8J,
                level = 1
            ),
            UserInfoFunctionItem(
                title = R.string.CCss34ss0s,
                iconResId = R.drawable.Jvv8vv232Jv,
                level = 2
            ),
            UserInfoFunctionItem(
                title = R.string.Ca718a4Caaa,
                iconResId = R.drawable.JwJwww4w721,
                level = 3
            ),
            UserInfoFunctionItem(
                title = R.string.CCee241ee0e,
                iconResId = R.drawable.Jv388vvJ8vv,
                level = 4
            )
        )
    }
    
    val defaultItems: List<UserInfoFunctionItem> by defaultItemsLazy
    
    /**
     * Reading defaultItems here forces the lazy list while the view model is being constructed.
     */
    val itemsState = MutableStateFlow<List<UserInfoFunctionItem>>(defaultItems)
    
    fun deleteAccount() {
        val request = AccountDel.AccountDelReq.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .setOpenid(UserManager.userInfo?.openid)
            .build()
        viewModelScope.launch {
            val url = StringDecoder.decode("", "")
            val body = ApiRequestSigner.postRequest(url, request)
            // The same response type is passed for both type slots
            val type = TypeResolver.resolve(Response.CommonResponse::class.java)
            // The empty catch drops upstream errors, so a failed request emits nothing and
            // deleteResult keeps its previous value.
            RequestFactory.buildRequest(
                "",
                "",
                type,
                body,
                type
            )
                .catch { }
                .collect {
                    // The bytes in the common response's data field are parsed a second time, as
                    // the deletion-specific reply.
                    val resp = AccountDel.AccountDelResp.parseFrom(it.data.value)
                    deleteResult.value = resp
                }
        }
    }
}
