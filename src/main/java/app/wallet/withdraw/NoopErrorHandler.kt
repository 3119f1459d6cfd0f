/*
 * Error handler that takes a response collector and a throwable and does nothing with either.
 */
package app.wallet.withdraw

import androidx.core.app.proto.Response
import kotlinx.coroutines.flow.FlowCollector

class NoopErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Response.CommonResponse>,
        e: Throwable
    ) {
    }
}
