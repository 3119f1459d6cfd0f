package app.ads.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.shell.ConnectionState
import app.shell.Label
import app.shell.Placeholder
import app.shell.PresenceState
import app.shell.Reserve
import app.shell.Slot
import app.shell.ToggleState
import app.shell.Token
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

/** Turns the system's broadcasts into the app's events on the FlowBusCore, where LifecycleBusRegistrar takes them. */
object SystemEventReceiver : BroadcastReceiver() {

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })
        context.registerReceiver(this, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        })
    }

    override fun onReceive(context: Context, intent: Intent) {
        val event: Any = when (intent.action) {
            Intent.ACTION_USER_PRESENT -> PresenceState(true)
            Intent.ACTION_POWER_CONNECTED -> Slot()
            Intent.ACTION_POWER_DISCONNECTED -> Reserve()
            Intent.ACTION_BATTERY_LOW -> Placeholder()
            Intent.ACTION_PACKAGE_ADDED -> Token(intent.dataString)
            Intent.ACTION_PACKAGE_REMOVED -> Label(intent.dataString)
            WifiManager.WIFI_STATE_CHANGED_ACTION -> ToggleState(
                intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0) == WifiManager.WIFI_STATE_ENABLED
            )
            ConnectivityManager.CONNECTIVITY_ACTION -> ConnectionState(
                !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            )
            else -> return
        }
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(event.javaClass.name, event, 0L)
    }
}
