/*
 * Keeps two process-wide state flows filled by network calls: fetchAddress stores the location
 * from the pure request, and uploadRegion sends province, city and area as a signed request, then
 * publishes the returned region records. Callers observe the flows rather than getting return
 * values.
 */
package app.address

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.signedrequest.Location2
import api.signedrequest.PureApiClient
import report.ErrorReporter
import app.logging.Logger.AdLogger
import app.util.StringLookup.decodeStr
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object AddressRepository {

    // 请求到的地址信息流
    var addressFlow = MutableStateFlow<Location2?>(null)

    // 行政区列表数据流
    val regionListFlow = MutableStateFlow<List<PoiItem>?>(null)


    fun fetchAddress() {
        PureApiClient.requestPure { address ->
            address?.let {
                addressFlow.value = it
            }
        }
    }

    fun uploadRegion(province: String?, city: String?, area: String?) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params[decodeStr("", "")] = province.orEmpty()
        params[decodeStr("" , "")] = city.orEmpty()
        params[decodeStr("", "")] = area.orEmpty()
        val mine: PureApiClient = PureApiClient
        val pureRequestBody = mine.buildBaseParams(params)
        // The signature is computed after the base params are added, so it covers them and the
        // region fields.
        pureRequestBody[decodeStr("", "")] = mine.sign(pureRequestBody)

        // The process lifecycle scope lets the request outlive any single screen.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            PureApiClient.newApiRequest(decodeStr("", ""), pureRequestBody)
                .asFlow<String>()
                .catch { e -> AdLogger.logError(e) }
                .collect { raw ->
                    val response: ApiResponse? = parseResponse(raw)
                    // A null response or null code fails and reports the message or null.
                    val success = response != null && response.code != null && response.code == 200
                    if (success) {
                        // Null records set the flow to null; null entries are dropped.
                        regionListFlow.value = response!!.data?.records?.filterNotNull()
                    } else {
                        ErrorReporter.report(if (response != null) response.msg else null)
                    }
                }
        }
    }
}
