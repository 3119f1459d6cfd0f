package http

/** Entry to the JSON calls: an endpoint is a path of the app's server. */
class RequestClient private constructor() {
    fun endpoint(path: String): MethodCallLog.Builder = MethodCallLog.Builder(path)

    companion object {
        @JvmField
        val shared = RequestClient()
    }
}
