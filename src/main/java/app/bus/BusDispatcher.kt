/*
 * Provides a static entry point that runs StringDecoder on the given message and key. It then
 * posts the event, with its policies and delay, to the given FlowBusCore.
 */
package app.bus

import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import com.b.w.mobile.ui.core.bus.FlowBusCore

object BusDispatcher {

    @JvmStatic
    fun sendBusEvent(
        encodedMessage: String,
        messageKey: String,
        value: String,
        bus: FlowBusCore,
        event: String,
        policies: PolicyStub,
        delay: Long
    ) {
        StringDecoder.decode(encodedMessage, messageKey)
        bus.postEvent(event, policies, delay)
    }
}
