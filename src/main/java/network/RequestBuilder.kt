package network

import com.google.protobuf.Message
import com.google.protobuf.MessageOrBuilder
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import options.RequestOptions

/**
 * A protobuf POST to a path of the app's server: its options, headers and message. The content type
 * names the message type, which the server answers by (the paths are hidden strings).
 */
class RequestBuilder private constructor(private val path: String) {
    private var options = RequestOptions(null)
    private val headers = LinkedHashMap<String, String>()

    // The raw form needs nothing set up beyond the path.
    fun prepare(): RequestBuilder = this

    fun withOptions(options: RequestOptions): RequestBuilder = apply { this.options = options }

    fun header(name: String, value: String): RequestBuilder = apply { headers[name] = value }

    fun execute(message: MessageOrBuilder): ApiCall {
        val built = if (message is Message.Builder) message.build() else message as Message
        val type = MediaType.parse("application/x-protobuf; messageType=\"" + built.descriptorForType.fullName + "\"")
        val request = Request.Builder().url(options.url(path)).post(RequestBody.create(type, built.toByteArray()))
        // a header whose (hidden) name is empty cannot be sent
        headers.forEach { (name, value) -> if (name.isNotEmpty()) request.header(name, value) }
        return ApiCall(request.build())
    }

    companion object {
        @JvmStatic
        fun newRequest(path: String): RequestBuilder = RequestBuilder(path)
    }
}
