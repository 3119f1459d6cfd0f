package app.address

import kotlinx.coroutines.flow.Flow
import network.ApiCall
import http.MethodCallLog

/**
 * Turns a built call into a Flow that sends it when collected and emits the server's answer read as
 * [responseType]. The first two arguments are the caller's hidden names for the call; the types are
 * the same response type twice.
 */
object RequestFactory {
    @JvmStatic
    fun <T> buildRequest(entityName: String, fieldName: String, entityType: Class<T>, params: ApiCall, responseType: Class<T>): Flow<T> =
        params.asFlow(responseType)

    @JvmStatic
    fun <T> build(entityName: String, fieldName: String, entityType: Class<T>, params: ApiCall, responseType: Class<T>): Flow<T> =
        buildRequest(entityName, fieldName, entityType, params, responseType)

    @JvmStatic
    fun <T> createGetRequest(entityName: String, fieldName: String, entityType: Class<T>, params: ApiCall, responseType: Class<T>): Flow<T> =
        buildRequest(entityName, fieldName, entityType, params, responseType)

    @JvmStatic
    fun <T> create(entityName: String, fieldName: String, entityType: Class<T>, params: ApiCall, responseType: Class<T>): Flow<T> =
        buildRequest(entityName, fieldName, entityType, params, responseType)

    @JvmStatic
    fun <T> createFlow(entityName: String, fieldName: String, entityType: Class<T>, params: MethodCallLog, responseType: Class<T>): Flow<T> =
        params.asFlow(responseType)
}
