/*
 * Loads one page of the current user's withdrawal records and publishes it through a state flow.
 * loadPage builds a protobuf request from common parameters, the user's openid and the page
 * settings, then signs and sends it in the view model's coroutine scope. Each response is parsed
 * and written to records.
 */
package com.b.w.mobile.ui.core.wallet

import android.app.Application
import androidx.core.app.proto.Response
import androidx.core.app.proto.WithdrawalRecordOuterClass
import androidx.lifecycle.viewModelScope
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.RequestFactory
import app.address.TypeResolver
import app.login.UserManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawRecordViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Null until the first response arrives. Each response replaces the whole list rather than
     * adding to it, so loading page 2 overwrites page 1.
     */
    val records = MutableStateFlow<List<WithdrawalRecordOuterClass.WithdrawalRecord>?>(null)
    val pageSize = 50

    fun loadPage(pageNumber: Int) {
        // Built before the coroutine starts, so it uses the user info current at call time.
        val request = WithdrawalRecordOuterClass.WithdrawalRecordReq.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .setOpenid(UserManager.userInfoFlow.value?.openid ?: "")
            .setPageNum(pageNumber)
            .setPageSize(pageSize)
            .build()

        viewModelScope.launch {
            val decoded = StringDecoder.decode("", "")
            val signedRequest = ApiRequestSigner.postRequest(decoded, request)
            val responseType = TypeResolver.resolve(Response.CommonResponse::class.java)

            RequestFactory.buildRequest(
                "",
                "",
                responseType,
                signedRequest,
                responseType
            ).catch {
                // Errors are ignored; records keep their last value.
            }.collect { commonResponse: Response.CommonResponse ->
                val obj = WithdrawalRecordOuterClass.WithdrawalRecordResp.parseFrom(commonResponse.data.value)
                // The record list is carried as bytes in the common response's data field.
                records.value = obj.listList
            }
        }
    }
}
