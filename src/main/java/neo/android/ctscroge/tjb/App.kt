package neo.android.ctscroge.tjb

import android.app.Application
import app.activitytracking.BroadcastRelay
import app.activitytracking.RemoteConfigManager
import app.ads.background.LifecycleBusRegistrar
import app.util.AppInitializer
import com.b.w.mobile.ui.recall.RecallNotificationHelper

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
    }
}
