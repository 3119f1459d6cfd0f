/*
 * Reports ad-task progress for a first task to a server and keeps a stored flag saying whether
 * that task is done. Creating the reporter starts a status fetch that writes a boolean to
 * PreferenceStore, and isFinished reads that flag later. report passes ad record fields to
 * launchTaskReport, which signs and sends a TaskReportRequest, then posts a FirstTaskReward event
 * on FlowBusCore with the response code and the parsed reward amount. preReportTask sends a
 * similar pre-report. Each request runs in its own GlobalScope coroutine, so the calls return
 * before any network work finishes.
 */
package app.firsttask

import app.address.RequestFactory
import app.address.TypeResolver
import androidx.core.app.proto.FirstTask.GetFirstTaskStatusReq
import androidx.core.app.proto.FirstTask.GetFirstTaskStatusResp
import androidx.core.app.proto.Response.CommonResponse
import androidx.core.app.proto.RewardAmount.RewardAmountResponse
import androidx.core.app.proto.RewardAmount.TaskReportRequest
import androidx.core.app.proto.RewardAmountPre.TaskReportPreRequest
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.login.UserManager
import app.api.response.UsageTracker
import network.ApiCall as SignedMsg
import storage.PreferenceStore
import app.task.TaskController
import app.util.StringDecoder

class TaskReporter : TaskController {

    // Preference key under which the first-task status is stored
    private val statusKey: String

    init {
        // statusKey is set before the fetch starts because the fetch's collector writes the
        // fetched status under this key.
        statusKey = StringDecoder.decode("", "")

        fetchFirstTaskStatus()
    }

    override fun getProgress(): Float {
        // Returns a fixed value whatever the stored status or past reports are.
        return 10000f
    }

    /**
     * When serverTaskParams is null, every forwarded field is null, and launchTaskReport replaces
     * each one with an empty string or zero.
     */
    override fun report(taskPosition: String, serverTaskParams: AdRecord?) {
        launchTaskReport(
            serverTaskParams?.uuid,
            taskPosition,
            serverTaskParams?.slotId,
            serverTaskParams?.platformId,
            serverTaskParams?.adId,
            serverTaskParams?.price,
            serverTaskParams?.adActivityTime
        )
    }

    override fun onResult(
        success: Boolean,
        isCompeted: Boolean,
        serverTaskParams: AdRecord?
    ) {
    }

    override fun isFinished(): Boolean {
        // Defaults to true while no status is stored, for example before the first fetch answers,
        // or when the fetch failed or returned a code other than 200.
        return PreferenceStore.getInstance().getBoolean(statusKey, true)
    }

    fun fetchFirstTaskStatus() {
        val reqMsg = GetFirstTaskStatusReq.newBuilder()
            .setCommon(CommonParamsProvider.buildCommonParams())
            .build()
        GlobalScope.launch {
            val signedMsg: SignedMsg = ApiRequestSigner.postRequest(
                StringDecoder.decode("", ""),
                reqMsg
            )
            val responseType = TypeResolver.resolve(CommonResponse::class.java)
            // The catch swallows errors from the flow, so a failed fetch leaves any previously
            // stored status as it was.
            RequestFactory.buildRequest(
                "",
                "",
                responseType,
                signedMsg,
                responseType
            )
                .catch { }
                .collect { responseMsg ->
                    if (responseMsg.code == 200) {
                        val taskStatusResp: GetFirstTaskStatusResp =
                            GetFirstTaskStatusResp.parseFrom(responseMsg.data.value.toByteArray())
                        // Only status 1 counts as finished; any other value, such as 0 or 2,
                        // stores false.
                        PreferenceStore.getInstance().putBoolean(statusKey, taskStatusResp.status == 1)
                    }
                }
        }
    }

    fun launchTaskReport(
        uuid: String?,
        taskPosition: String,
        slotId: Int?,
        platformId: Int?,
        adId: String?,
        price: Long?,
        adActivityTime: Long?
    ) {
        GlobalScope.launch {
            // ts is the UsageTracker elapsed milliseconds divided by 1000 with integer division,
            // so 2500 ms becomes 2; missing arguments become empty strings or zeros.
            val reqBuilder = TaskReportRequest.newBuilder()
                .setCommon(CommonParamsProvider.buildCommonParams())
                .setTs(UsageTracker.getElapsedMillis() / 1000)
                .setUuid(uuid ?: "")
                .setSlotid(slotId ?: 0)
                .setPfid(platformId ?: 0)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0L)
                .setTaskNo(taskPosition)
                .setOpenId(UserManager.userInfoFlow.value?.openid ?: "")
                .setTst(adActivityTime ?: 0L)
                .build()
            val signedMsg: SignedMsg = ApiRequestSigner.postRequest(
                StringDecoder.decode(
                    "", ""
                ), reqBuilder
            )
            val responseType = TypeResolver.resolve(CommonResponse::class.java)
            val responseFlow = RequestFactory.buildRequest(
                "",
                "",
                responseType,
                signedMsg,
                responseType
            )
                .catch { }
            responseFlow.collect { commonResp ->
                var amount = 0L
                try {
                    // If the payload fails to parse or rdList is empty, the exception is swallowed
                    // and amount stays 0, so the event is still posted with a zero amount.
                    val rewardAmountResp: RewardAmountResponse =
                        RewardAmountResponse.parseFrom(commonResp.data.value.toByteArray())
                    amount = rewardAmountResp.rdList[0].amount
                } catch (e: Exception) {
                }
                // The event is keyed by FirstTaskReward's class name and carries the response code
                // even when it is not 200; toInt truncates the Long amount, so values above
                // Int.MAX_VALUE wrap.
                ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                    .postEvent(
                        FirstTaskReward::class.java.name,
                        FirstTaskReward(
                            commonResp.code,
                            taskPosition,
                            amount.toInt()
                        ),
                        0L
                    )
            }
        }
    }

    // The server's answer to the pre-report is ignored
    fun preReportTask(
        taskId: String?,
        slotId: Int,
        platformId: Int,
        adId: String?,
        price: Long?
    ) {
        GlobalScope.launch {
            // Unlike the full report, this request sets no timestamp, uuid or activity time.
            val requestPre: TaskReportPreRequest = TaskReportPreRequest.newBuilder()
                .setCommon(CommonParamsProvider.buildCommonParams())
                .setSlotid(slotId).setPfid(platformId).setPfadid(adId).setPr(price ?: 0L).setTaskNo(taskId)
                .setOpenId(UserManager.userInfoFlow.value?.openid ?: "").build()
            val signedMsg: SignedMsg = ApiRequestSigner.postRequest(
                StringDecoder.decode("", ""),
                requestPre
            )
            val responseType = TypeResolver.resolve(CommonResponse::class.java)
            RequestFactory.buildRequest(
                "",
                "",
                responseType,
                signedMsg,
                responseType
            )
                .catch { }.collect { }
        }
    }
}
