/*
 * String flow collector that accepts every emitted value and discards it.
 */
package app.wallet.withdraw

import kotlinx.coroutines.flow.FlowCollector

object IgnoreStringCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Emitted values are discarded
    }
}
