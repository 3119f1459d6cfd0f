package ad.loader

import ad.config.AdConfig
import ad.config.SdkFacade
import ad.config.TrackListener
import ads.baidu.BaiduAdProvider
import ads.mediation.AdSdkAdapter
import ads.baidu.error.ApiError
import ads.baidu.error.ApiError7003
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.AdLoader
import app.ads.AdSlot
import app.ads.FlyweightAdBase
import app.ads.RewardVerifyAware
import app.ads.config.PageConfig
import app.ads.config.ParallelConfig
import app.ads2.SlotManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import androidx.core.app.proto.RewardAdReportDot.TaskReportDotRequest
import server.StandInServer
import reflect.marker.AdReportClient
import app.ads.config.AdConfig as Waterfall

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val reported = mutableListOf<String>()

    @get:Rule
    val standIn = StandInServer()

    // A platform whose ads never fill
    private class NoFillAd(slot: AdSlot) : FlyweightAdBase(slot) {
        override fun pause() {
            super.pause()
            onLoadFailed(ApiError7003())
        }
        override fun doShow(activity: Activity, parentView: android.view.ViewGroup, flyweightShowCallback: AdEventListener?) {}
    }

    private class NoFillLoader : AdLoader() {
        override val adType = 1
        override fun onInitOnMainThread(context: android.content.Context) {}
        override fun createAdType100(adInfo: AdSlot) = NoFillAd(adInfo)
        override fun createAdType200(adInfo: AdSlot) = NoFillAd(adInfo)
        override fun createAdType300(adInfo: AdSlot) = NoFillAd(adInfo)
        override fun createAdType400(adInfo: AdSlot) = NoFillAd(adInfo)
        override fun createAdType500(adInfo: AdSlot) = NoFillAd(adInfo)
        override fun createAdType600(adInfo: AdSlot) = NoFillAd(adInfo)
        override fun createAdTypeExtra(adInfo: AdSlot) = NoFillAd(adInfo)
        override fun createAdTypeDefault(adInfo: AdSlot) = NoFillAd(adInfo)
    }

    // the app's own ad config, handed back after each test for the classes that check the start-up
    private val appConfig = ad.config.AppContextHolder.config

    @org.junit.After
    fun tearDown() {
        ad.config.AppContextHolder.config = appConfig
    }

    @Before
    fun setUp() {
        val recorder = java.lang.reflect.Proxy.newProxyInstance(
            TrackListener::class.java.classLoader, arrayOf(TrackListener::class.java)
        ) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy).takeIf { method.name == "hashCode" }
            else { reported.add(method.name + ":" + args[1]); null }
        } as TrackListener
        val config = AdConfig(AdConfig.Builder().trackListener(recorder))
        // the facade starts once per process: later classes of the run get this test's listener through the holder
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        storage.PreferenceStore.setStore(com.tencent.mmkv.MMKV.mmkvWithID("ads", 2))
        SdkFacade.init(RuntimeEnvironment.getApplication(), config)
        ad.config.AppContextHolder.config = config
        SdkFacade.registerAd(3, BaiduAdProvider())
        SdkFacade.registerAd(1, NoFillLoader())
        SdkFacade.registerAd(1001, AdSdkAdapter())
    }

    // The strategy as the server stored it (null: none) and the app's default one
    private fun strategy(server: PageConfig?, default: PageConfig?) {
        val cls = Class.forName("ad.config.StrategyManager")
        val companion = cls.getDeclaredField("Companion").get(null)
        val manager = companion.javaClass.getMethod("getInstance").invoke(companion)
        for ((name, value) in listOf("cachedPlatformConfig" to server, "cachedStrategyConfig" to default)) {
            cls.getDeclaredField(name).apply { isAccessible = true }.set(manager, value)
        }
        SlotManager::class.java.getDeclaredField("cachedSlot").apply { isAccessible = true }.set(SlotManager.getInstance(), null)
    }

    private fun slot(slotId: Int, vararg waterfall: Waterfall) = PageConfig(
        mapOf(3 to "baidu-app", 1001 to "gromore-app"), listOf(), listOf(app.ads.config.AdSlot2(slotId, "", 1, 0, null, ParallelConfig(2, 0, waterfall.toList()), null))
    )

    private fun request(slotId: Int): AdItem? {
        var result: AdItem? = null
        var done = false
        AdManager.instance.showAd(slotId, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) { result = adFlyweight; done = true }
            override fun onAdFailed() { done = true }
        })
        idleUntil { done }
        return result
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    @Test
    fun slotRequestIsLoadedShownClickedAndReported() {
        strategy(slot(1040, Waterfall(3, "express-1", "500", 0, 1)), null)
        val ad = request(1040) as FlyweightAdBase

        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        ad.show(activity, container, object : AdEventListener {
            override fun onAdShown() { events.add("shown") }
            override fun onAdClicked() { events.add("clicked") }
            override fun onAdFailed(adError: ApiError) { events.add("failed") }
            override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
        })
        idleUntil { events.isNotEmpty() }
        container.getChildAt(0).performClick()

        assertEquals(listOf("shown", "clicked"), events)
        assertEquals(listOf("reportAdPrice:1040", "reportAdContent:1040", "reportAdResult:1040", "reportAdClick:1040"), reported)
    }

    // A preloaded ad counts as loaded once its load is done: the progress dialog then shows it rather than its coins.
    @Test
    fun preloadedAdIsLoadedOnceItsLoadEnds() {
        strategy(slot(1043, Waterfall(3, "express-4", "500", 0, 1)), null)
        AdManager.instance.showDefaultAd(1043)
        idleUntil { AdManager.instance.canShowAd(1043) }
        assertTrue(AdManager.instance.hasLoadedAd(1043, 0, 0))
    }

    // A full-screen ad's screen tracker: the screen opened over another stays the current one when the one under
    // it ends, and each screen's time on screen counts from its own start.
    @Test
    fun adScreenTrackerFollowsTheScreenOnTop() {
        val tracker = app.ads.ActivityTracker()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        val under = Robolectric.buildActivity(Activity::class.java).setup()
        Thread.sleep(200)
        val top = Robolectric.buildActivity(Activity::class.java).setup()
        under.pause().stop().destroy()
        Thread.sleep(200)
        top.pause().stop()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
        assertEquals(top.get(), tracker.currentActivity)
        assertTrue(tracker.foregroundDuration >= 400)
    }

    @Test
    fun serverStrategyWinsOverDefault() {
        strategy(slot(1041, Waterfall(3, "server-1", "500", 0, 1)), slot(1041, Waterfall(3, "default-1", "500", 0, 1)))
        assertEquals("server-1", (request(1041) as FlyweightAdBase).platformAdId)

        strategy(null, slot(1041, Waterfall(3, "default-2", "500", 0, 1)))
        assertEquals("default-2", (request(1041) as FlyweightAdBase).platformAdId)
    }

    @Test
    fun platformWithNoFillFallsToTheNext() {
        // platform 7 is none the app knows: no loader, an error item
        strategy(slot(1042, Waterfall(7, "unknown-1", "500", 0, 1), Waterfall(1, "nofill-1", "500", 0, 1), Waterfall(3, "express-3", "500", 0, 1)), null)
        val ad = request(1042) as FlyweightAdBase
        assertEquals(3, ad.platformId)
        assertTrue(reported.any { it == "reportAdContent:1042" })
    }

    @Test
    fun mediationRewardIsShownClickedClosedRewardedAndReportedToTheServer() {
        ad.config.AppContextHolder.config = appConfig // the app's own reporter (AdEventReporter) takes the events
        // the app's channel is a hidden (empty) string, as are the channels it starts the consent SDK with ads off for
        AdReportClient.start(RuntimeEnvironment.getApplication(), consent.ConsentConfig(consent.ConsentConfig.Builder()), null) {}
        strategy(slot(2000, Waterfall(1001, "reward-1", "400", 0, 1)), null)
        val ad = request(2000) as FlyweightAdBase
        var rewarded = false
        (ad as RewardVerifyAware).setRewardVerifyCallback { rewarded = true }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(activity, FrameLayout(activity), null)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        dialog.dismiss()
        val actions = { standIn.server.received.filter { it.key == "TaskReportDotRequest" }.map { TaskReportDotRequest.parseFrom(it.value).acttype } }
        idleUntil { rewarded && actions().containsAll(listOf(3, 4)) }

        assertTrue(rewarded)
        assertTrue(actions().containsAll(listOf(1, 2, 3, 4))) // load, loaded, shown, clicked: to the app's server
        assertTrue(AdReportClient.instance.reports.any { it.startsWith("action:CLOSE:") && ":2000:" in it }) // closed: to the report client
    }
}
