package neo.android.ctscroge.tjb

import ad.config.SdkFacade
import ads.mediation.AdSdkAdapter
import app.ads.config.AdSlot2
import app.ads.config.PageConfig
import app.ads.config.ParallelConfig
import app.ads2.SlotManager
import consent.ConsentConfig
import org.robolectric.RuntimeEnvironment
import reflect.marker.AdReportClient
import app.ads.config.AdConfig as Waterfall

// The ad strategy as the server hands it out, put in the strategy manager's cache (the slot cache emptied).
object ServerAdStrategy {
    private val managerClass = Class.forName("ad.config.StrategyManager")
    private val cached = managerClass.getDeclaredField("cachedPlatformConfig").apply { isAccessible = true }
    private val manager: Any
        get() = managerClass.getDeclaredField("Companion").get(null).let { it.javaClass.getMethod("getInstance").invoke(it) }

    // Puts the strategy in place; gives back the one it replaced.
    fun set(strategy: Any?): Any? {
        val before = cached.get(manager)
        cached.set(manager, strategy)
        SlotManager::class.java.getDeclaredField("cachedSlot").apply { isAccessible = true }.set(SlotManager.getInstance(), null)
        return before
    }

    // The given reward slots fill from GroMore's reward unit (its stand-in), and the consent SDK is started with ads on:
    // the app's channel is a hidden (empty) string, as are the channels it starts the consent SDK with ads off for.
    fun rewardAds(vararg slotIds: Int): Any? {
        val slots = slotIds.map { AdSlot2(it, "", 1, 0, null, ParallelConfig(2, 0, listOf(Waterfall(1001, "reward-1", "400", 0, 1))), null) }
        val before = set(PageConfig(mapOf(1001 to "gromore-app"), listOf(), slots))
        SdkFacade.registerAd(1001, AdSdkAdapter())
        AdReportClient.start(RuntimeEnvironment.getApplication(), ConsentConfig(ConsentConfig.Builder()), null) {}
        return before
    }
}
