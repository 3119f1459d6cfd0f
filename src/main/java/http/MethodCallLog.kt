package http

import kotlinx.coroutines.flow.Flow
import network.ApiCall
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import options.RequestOptions
import org.json.JSONObject

/**
 * A JSON call to the app's server: a POST of its params as a JSON object, with its headers.
 */
class MethodCallLog(private val path: String) {
    private val headers = LinkedHashMap<String, String>()
    private var params: Map<String, Any?> = emptyMap()

    class Builder(private val path: String) {
        fun build(): MethodCallLog = MethodCallLog(path)
    }

    fun params(params: Map<String, Any?>): MethodCallLog = apply { this.params = params }

    fun addHeader(name: String, value: String): MethodCallLog = apply { headers[name] = value }

    fun <T> asFlow(responseType: Class<T>): Flow<T> {
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(params).toString())
        val request = Request.Builder().url(RequestOptions(null).url(path)).post(body)
        // a header whose (hidden) name is empty cannot be sent
        headers.forEach { (name, value) -> if (name.isNotEmpty()) request.header(name, value) }
        return ApiCall(request.build()).asFlow(responseType)
    }

    inline fun <reified T> asFlow(): Flow<T> = asFlow(T::class.java)
}
