package network

import http.MethodCallLog
import kotlinx.coroutines.flow.Flow

/** The flow of a JSON call's answer. */
object RequestFlows {
    @JvmStatic
    fun <T> toFlow(request: MethodCallLog, responseType: Class<T>): Flow<T> = request.asFlow(responseType)
}
