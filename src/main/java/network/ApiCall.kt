package network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * A request to the app's server, sent when the flow of [asFlow] is collected. The body of an answer
 * with HTTP code 200 is read as the response type (String, or a protobuf message class); any other
 * code or a network failure ends the flow with an IOException.
 */
class ApiCall(val request: Request) {

    fun <T> asFlow(responseType: Class<T>): Flow<T> = flow {
        client.newCall(request).execute().use { response ->
            if (response.code() != 200) throw IOException("HTTP " + response.code() + " " + request.url())
            val body = response.body()!!
            @Suppress("UNCHECKED_CAST")
            emit(
                if (responseType == String::class.java) body.string() as T
                else responseType.getMethod("parseFrom", ByteArray::class.java).invoke(null, body.bytes()) as T
            )
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        private val client = OkHttpClient()
    }
}
