package app.ads.background

import app.shell.ConnectionState
import app.shell.DispatchEvent
import app.shell.Filler
import app.shell.ForegroundState
import app.shell.Label
import app.shell.NotNullMarker
import app.shell.Placeholder
import app.shell.PresenceState
import app.shell.RelayEvent
import app.shell.Reserve
import app.shell.Slot
import app.shell.Token
import app.shell.ToggleState

/**
 * Takes the system events that LifecycleBusRegistrar hands on and passes each to its message;
 * a handler overrides the messages it reacts to (the recall scenes take no foreground, filler, dispatch
 * or relay event).
 */
abstract class AdEventHandler {
    abstract fun onStartMessage(message: Placeholder)
    abstract fun onSecondMessage(message: ConnectionState)
    abstract fun onThirdMessage(message: Reserve)
    abstract fun onFourthMessage(message: Slot)
    abstract fun onFifthMessage(message: Label)
    abstract fun onSixthMessage(message: Token)
    abstract fun onNinthMessage(message: NotNullMarker)
    abstract fun onTenthMessage(message: PresenceState)
    abstract fun onEleventhMessage(message: ToggleState)

    fun handlePlaceholder(event: Placeholder) = onStartMessage(event)
    fun handleConnectionState(event: ConnectionState) = onSecondMessage(event)
    fun handleReserve(event: Reserve) = onThirdMessage(event)
    fun handleSlot(event: Slot) = onFourthMessage(event)
    fun handleLabel(event: Label) = onFifthMessage(event)
    fun handleToken(event: Token) = onSixthMessage(event)
    open fun handleForegroundState(event: ForegroundState) {}
    open fun handleFiller(event: Filler) {}
    fun handleIntervalTick(event: NotNullMarker) = onNinthMessage(event)
    fun handlePresenceState(event: PresenceState) = onTenthMessage(event)
    fun handleToggleState(event: ToggleState) = onEleventhMessage(event)
    open fun handleDispatchEvent(event: DispatchEvent) {}
    open fun handleRelayEvent(event: RelayEvent) {}
}
