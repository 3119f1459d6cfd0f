package app.task

import android.annotation.SuppressLint
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAmount
import androidx.core.app.proto.RewardAmountPre
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.RequestFactory
import app.address.TypeResolver
import app.api.response.UsageTracker
import app.login.UserManager
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object TaskReporter {

    @SuppressLint("UnsafeOptInUsageError")
    fun reportTask(
        uuid: String?,
        taskId: String,
        slotId: Int?,
        platformId: Int?,
        adId: String?,
        price: Long?,
        adActivityTime: Long?,
        taskCheckCallback: TaskCheckCallback?,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            val request = RewardAmount.TaskReportRequest.newBuilder()
                .setCommon(CommonParamsProvider.buildCommonParams())
                .setTs(UsageTracker.getElapsedMillis() / 1000)
                .setUuid(uuid ?: "")
                .setSlotid(slotId ?: 0)
                .setPfid(platformId ?: 0)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0L)
                .setTaskNo(taskId)
                .setOpenId(UserManager.userInfoFlow.value?.openid ?: "")
                .setTst(adActivityTime ?: 0L)
                .build()
            val postRequest = ApiRequestSigner.postRequest(StringDecoder.decode("", ""), request)
            val respType = TypeResolver.resolve(Response.CommonResponse::class.java)
            RequestFactory.buildRequest("", "", respType, postRequest, respType)
                .catch {
                    taskCheckCallback?.onError(
                        99999, StringDecoder.decode("", "")
                    )
                }.collect {
                    if (it.code == 200) {
                        var coinNum = 0L
                        try {
                            coinNum = RewardAmount.RewardAmountResponse.parseFrom(it.data.value.toByteArray()).rdList[0].amount
                        } catch (e: Exception) {
                        }
                        coroutineScope.launch(Dispatchers.Main) {
                            taskCheckCallback?.onSuccess(coinNum)
                        }
                        WalletWithdrawManager.coinCountFlow.value += coinNum.toInt()
                    } else {
                        coroutineScope.launch(Dispatchers.Main) {
                            taskCheckCallback?.onError(
                                it.code,
                                it.msg
                            )
                        }
                    }
                }
        }
    }

    fun reportTaskStart(
        taskId: String,
        taskCheckCallback: TaskCheckCallback?,
        coroutineScope: CoroutineScope
    ) {
        reportTask(
            null, taskId, null, null, null,
            0L, 0L, taskCheckCallback, coroutineScope
        )
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun launchPreReport(
        taskId: String,
        slotId: Int,
        platformId: Int,
        adId: String?,
        price: Long?,
    ) {
        GlobalScope.launch {
            val request = RewardAmountPre.TaskReportPreRequest.newBuilder()
                .setCommon(CommonParamsProvider.buildCommonParams())
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0L)
                .setTaskNo(taskId)
                .setOpenId(UserManager.userInfoFlow.value?.openid ?: "")
                .build()
            val postRequest = ApiRequestSigner.postRequest(StringDecoder.decode("", ""), request)
            val respType = TypeResolver.resolve(Response.CommonResponse::class.java)
            RequestFactory.buildRequest("", "", respType, postRequest, respType)
                .catch {
                }.collect {
                }
        }
    }
}
