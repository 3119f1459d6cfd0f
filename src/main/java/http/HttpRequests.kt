package http

/** A JSON POST to a path of the app's server. */
object HttpRequests {
    @JvmStatic
    fun post(path: String): MethodCallLog = MethodCallLog(path)
}
