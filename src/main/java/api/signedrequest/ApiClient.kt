/*
 * Builds a parameter map, signs it with an MD5 digest and sends it as a request whose JSON reply
 * goes to a callback. requestPure drives the whole path: buildBaseParams merges fixed app fields
 * with the caller's params, sign hashes that map, and the signature is stored back into the same
 * map. A coroutine then builds the request through newApiRequest and collects the response flow.
 */
package api.signedrequest

import ad.config.AppContextHolder
import annotations.ApiName
import app.address.LifecycleScopes
import app.address.RequestFactory
import app.address.TypeResolver
import app.api.response.UsageTracker
import app.util.StringDecoder
import channel.ChannelHolder
import http.MethodCallLog
import http.RequestClient
import report.ErrorReporter
import okio.ByteString.Companion.encodeUtf8
import reflect.marker.AdReportClient
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

object PureApiClient {
    @field:ApiName(name = "TestPureUrl")
    @JvmField
    val testPureUrl: String = StringDecoder.decode("", "")

    @field:ApiName(name = "PureUrl")
    @JvmField
    val pureUrl: String = StringDecoder.decode("", "")

    @JvmField
    val paramKeyAppId: String = StringDecoder.decode("", "")
    @JvmField
    val paramKeyTimestamp: String = StringDecoder.decode("", "")
    @JvmField
    val paramKeyPlatform: String = StringDecoder.decode("", "")
    @JvmField
    val paramKeyDeviceId: String = StringDecoder.decode("", "")
    @JvmField
    val paramKeyExtra: String = StringDecoder.decode("", "")
    @JvmField
    val paramKeyVersion: String = StringDecoder.decode("", "")
    @JvmField
    val paramKeyPackageName: String = StringDecoder.decode("", "")
    /**
     * Appended after the joined pairs, so the server must hold the same value to reproduce the
     * digest.
     */
    @JvmField
    val secretKey: String = StringDecoder.decode("", "")
    /**
     * Used twice: as a parameter value in buildBaseParams and as the leading text of the signed
     * string.
     */
    @JvmField
    val signPrefix: String = StringDecoder.decode("", "")


    // Sends the signed request and passes the response data to onResponse
    fun requestPure(onResponse: (Location2?) -> Unit) {
        // 构建请求参数
        val params = LinkedHashMap<String, Any>()
        params[StringDecoder.decode("", "")] = ""
        // The signature is added only after buildBaseParams returns, so it covers both base and
        // caller params but not its own entry.
        val baseParams = buildBaseParams(params).also {
            it[StringDecoder.decode("", "")] = sign(it)
        }
        val context = ProcessLifecycleOwner.get()
        // The work runs in a coroutine tied to the process lifecycle owner, so onResponse is
        // called later, not before requestPure returns.
        LifecycleScopes.lifecycleScopeOf("", "", context, context).launch {
            val request = newApiRequest(StringDecoder.decode("", ""), baseParams)
            val responseType = TypeResolver.resolve(String::class.java)
            // Errors thrown by the flow are swallowed by catch, so onResponse is never called for
            // them.
            RequestFactory.createFlow("", "", responseType, request, responseType)
                .catch { }
                .collect { json ->
                    val fromJson = parseEntry(json)
                    // Only code 200 delivers data; any other code, or a null parse result, goes to
                    // ErrorReporter, with a null message in the null case.
                    if (fromJson?.code == 200 ) {
                        onResponse(fromJson.data)
                    } else {
                        ErrorReporter.report(fromJson?.msg)
                    }
                }
        }
    }

    // sign
    fun sign(pureRequestBody: LinkedHashMap<String, Any>): String {
        // sort by key
        val sortedParams = pureRequestBody.toSortedMap()
        // Example: sorted map {a=1, b=2} builds "a=1&b=2&" here, and the trailing & is dropped
        // below.
        var str = ""
        for ((key, value) in sortedParams) {
            // keys left out of the signature
            if (key == StringDecoder.decode("", "")
                || key == StringDecoder.decode("", ""))
                continue

            str = "$str$key=$value&"
        }

        // remove the last char
        str = signPrefix + str.substring(0, str.length - 1) + sortedParams[StringDecoder.decode("", "")] + secretKey
        // The input is the prefix, the joined pairs, the value of one key (the text "null" if
        // absent) and the secret; hex() gives 32 lowercase characters.
        str = str.encodeUtf8()
                .md5()
                .hex()

        return str
    }

    // params
    fun buildBaseParams(params: Map<String, Any>): LinkedHashMap<String, Any> {
        val baseParams: LinkedHashMap<String, Any> = LinkedHashMap()
        baseParams[StringDecoder.decode("", "")] = signPrefix
        // Integer division truncates, so 12345 ms becomes 12.
        baseParams[StringDecoder.decode("", "")] = UsageTracker.getElapsedMillis() / 1000
        // Runs as a side effect every time params are built.
        AdReportClient.getInstance().report()
        val channel = ChannelHolder.channel()
        val packageName = AppContextHolder.appContext!!.packageName
        // Falls back to the package name when no channel is set.
        baseParams[StringDecoder.decode("", "")] = channel ?: packageName
        baseParams[StringDecoder.decode("", "")] = AppContextHolder.appContext!!.packageName
        baseParams[StringDecoder.decode("", "")] = AppContextHolder.appContext!!.packageManager.getPackageInfo(AppContextHolder.appContext!!.packageName, 0).versionCode

        // Added last, so a caller key equal to a base key overrides the base value while keeping
        // its position.
        baseParams.putAll(params)
        return baseParams
    }


    // request
    fun newApiRequest(apiName: String, params: Map<String, Any>): MethodCallLog {
        return RequestClient.shared.endpoint(apiName).build().params(params)
    }
}
