package neo.android.ctscroge.tjb

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.activitytracking.BroadcastRelay
import app.activitytracking.RemoteConfigManager
import app.ads.background.LifecycleBusRegistrar
import app.firsttask.FirstTaskReward
import app.util.AppInitializer
import app.wallet.withdraw.LifecycleEventHandler
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.recall.RecallNotificationHelper
import kotlinx.coroutines.Dispatchers

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        val initializer = AppInitializer()
        BroadcastRelay(initializer)
        initializer.initialize(this)
        initializer.teardown(this)
        LifecycleBusRegistrar.registerSubscribers()
        RecallNotificationHelper.initChannel(this)
        RemoteConfigManager.fetchConfig {}
        WalletWithdrawManager.startObservers()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            ProcessLifecycleOwner.get(), FirstTaskReward::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, false, LifecycleEventHandler
        )
    }
}
