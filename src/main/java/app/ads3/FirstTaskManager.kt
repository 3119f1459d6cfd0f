/*
 * Keeps first-task and ad-report state, mostly stored in PreferenceStore under keys from
 * StringDecoder. requestStatus posts a signed status request in the background and, on code 200,
 * saves the server status as the novice flag, which canShowFirstTask then reads together with the
 * first-task flag. reportAd stores only the first report as JSON, which getAdReport reads back.
 * The report toggle, userInfo and status are held in memory only.
 */
package app.ads3

import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.RequestFactory
import app.address.TypeResolver
import app.firsttask.AdRecord
import app.util.StringDecoder
import storage.PreferenceStore
import androidx.core.app.proto.FirstTask
import androidx.core.app.proto.Response
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

object FirstTaskManager {
    private var reportEnabled = false
    var userInfo: AdRecord? = null
    var status: Int? = null
    private val firstTaskFlagKey = StringDecoder.decode("", "")
    private val noviceFlagKey = StringDecoder.decode("", "")
    private val counterKey = StringDecoder.decode("", "")

    fun saveNoviceFlag(serverNoviceValue: Int) {
        // Only exactly 1 counts as novice; 0, 2 or negative values store false.
        PreferenceStore.instance().putBoolean(noviceFlagKey, serverNoviceValue == 1)
    }
    
    fun padZeros(length: Int): String {
        // Negative lengths give an empty string, so -3 gives "" and 4 gives "0000".
        return "0".repeat(length.coerceAtLeast(0))
    }

    /**
     * Every read and write goes to PreferenceStore, and the value defaults to 0 when unset.
     */
    var counter: Int
        get() = PreferenceStore.instance().getInt(counterKey, 0)
        set(value) = PreferenceStore.instance().putInt(counterKey, value)

    /**
     * The check is strictly greater, so 2500 is not exceeded but 2501 is.
     */
    val isCounterExceeded: Boolean
        get() = counter > 2500

    fun getAdReport(): VelmeRa? =
        fromJson(PreferenceStore.instance().getString(StringDecoder.decode("", ""), "") ?: "")

    fun isFirstTaskDone(): Boolean {
        // Defaults to true when never written, so only clearFirstTaskDone sets it false.
        return PreferenceStore.instance().getBoolean(firstTaskFlagKey, true)
    }

    fun isReportEnabled(): Boolean {
        return reportEnabled
    }

    fun canShowFirstTask(): Boolean {
        // Both flags default to true, so this returns true until requestStatus or
        // clearFirstTaskDone changes one of them.
        return isNovice() && isFirstTaskDone()
    }

    fun isNovice(): Boolean {
        return PreferenceStore.instance().getBoolean(noviceFlagKey, true)
    }

    fun disableReport() {
        reportEnabled = false
    }
    
    fun enableReport() {
        reportEnabled = true
    }

    fun clearFirstTaskDone() {
        PreferenceStore.instance().putBoolean(firstTaskFlagKey, false)
    }

    fun requestStatus() {
        val commonParams = CommonParamsProvider.buildCommonParams()
        val request = FirstTask.GetFirstTaskStatusReq.newBuilder()
            .setCommon(commonParams)
            .build()

        GlobalScope.launch {
            val path = StringDecoder.decode("", "")
            val callFlow = ApiRequestSigner.postRequest(path, request)

            val requestType = TypeResolver.resolve(Response.CommonResponse::class.java)
            val wrappedCallFlow = RequestFactory.buildRequest("", "", requestType, callFlow, requestType)

            // Flow errors are swallowed, so a failed request leaves the stored novice flag as it
            // was.
            wrappedCallFlow.catch { } .collect { response ->
                if (response.code == 200) {
                    val statusResp = FirstTask.GetFirstTaskStatusResp.parseFrom(response.data.value.toByteArray())
                    saveNoviceFlag(statusResp.status)
                }
            }
        }
    }

    fun reportAd(uuid: String, slotId: Int, platformId: Int, adId: String, price: Int) {
        // Writes once: if a report is already stored, later calls are ignored and the first ad's
        // data stays.
        if (!PreferenceStore.instance().contains(StringDecoder.decode("", ""))) {
            val data = VelmeRa(uuid, slotId, platformId, adId, price)
            PreferenceStore.instance().putString(StringDecoder.decode("", ""), data.toJson().toString())
        }
    }
}
