package network

import http.MethodCallLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The flow of a JSON call's answer. Its callers are reports whose answer goes unused and that catch
 * nothing (the app's start sends one), so a failed call ends the flow empty.
 */
object RequestFlows {
    @JvmStatic
    fun <T> toFlow(request: MethodCallLog, responseType: Class<T>): Flow<T> =
        request.asFlow(responseType).catch { it.printStackTrace() }
}
