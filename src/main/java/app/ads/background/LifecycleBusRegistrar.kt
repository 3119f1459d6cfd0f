package app.ads.background

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.activitytracking.RemoteConfigManager
import app.address.LifecycleScopes.lifecycleScopeOf
import app.logging.Logger.AdLogger
import app.shell.ConnectionState
import app.shell.DispatchEvent
import app.shell.Filler
import app.shell.ForegroundState
import app.shell.Label
import app.shell.NotNullMarker
import app.shell.PresenceState
import app.shell.Placeholder
import app.shell.RelayEvent
import app.shell.Reserve
import app.shell.Slot
import app.shell.Token
import app.shell.ToggleState
import app.util.StringDecoder
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LifecycleBusRegistrar {
    fun registerSubscribers() {

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                ToggleState::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: ToggleState ->
                VendorHandlerSelector.selectHandler().handleToggleState(event)
            }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                PresenceState::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: PresenceState ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handlePresenceState(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }


        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                ForegroundState::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: ForegroundState ->
                VendorHandlerSelector.selectHandler()
                    .handleForegroundState(event)
            }


        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                Slot::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: Slot ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleSlot(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                Filler::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: Filler ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleFiller(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }


        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                DispatchEvent::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: DispatchEvent ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleDispatchEvent(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                Token::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: Token ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleToken(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }


        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                Label::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: Label ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleLabel(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                RelayEvent::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: RelayEvent ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleRelayEvent(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }


        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                ConnectionState::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: ConnectionState ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleConnectionState(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }


        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                Placeholder::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: Placeholder ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handlePlaceholder(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }

        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                Reserve::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: Reserve ->
                try {
                    VendorHandlerSelector.selectHandler()
                        .handleReserve(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }


        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent(
                ProcessLifecycleOwner.get(),
                NotNullMarker::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false,
            ) { event: NotNullMarker ->
                try {
                    VendorHandlerSelector.selectHandler().handleIntervalTick(event)
                } catch (ex: Exception) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", ""))
                }
            }

        val owner = ProcessLifecycleOwner.get()
        lifecycleScopeOf("", "", owner, owner).launch {
            delay(5000)
            val styles =
                RemoteConfigManager.getConfig()?.intervalStyles ?: return@launch

            // Post a tick event every configured interval (seconds), forever.
            while (true) {
                delay(styles.interval * 1000L)

                ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                    .postEvent(
                        NotNullMarker::class.java.name,
                        NotNullMarker(),
                        0L
                    )
            }
        }
    }
}
