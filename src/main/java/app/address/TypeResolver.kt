package app.address

/**
 * The type a response body is read into: a protobuf message class, or String for the JSON calls.
 */
object TypeResolver {
    @JvmStatic
    fun <T> resolve(type: Class<T>): Class<T> = type
}
