package com.b.w.mobile.ui.core

import ad.config.AdConfig
import ad.config.SdkFacade
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.activitytracking.ActivityTracker
import app.ads.AdEventListener
import app.ads.AdLoader
import app.ads.AdSlot
import app.ads.FlyweightAdBase
import app.ads.config.AdSlot2
import app.ads.config.PageConfig
import app.ads.config.ParallelConfig
import app.ads2.SlotManager
import app.ads3.FirstTaskManager
import app.firsttask.FirstTaskReward
import app.reward.PrefsStore
import app.task.model.TaskCompletion
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.dialog.CommonProgressRPDialog
import com.b.w.mobile.ui.core.novice.NoviceDRewardDialog
import com.b.w.mobile.ui.core.novice.NoviceRewardDialogV2
import com.b.w.mobile.ui.core.signin.SignInDialog
import com.tencent.mmkv.MMKV
import consent.ConsentConfig
import consent.ConsentListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import period.tracker.CycleTracker
import reflect.marker.AdReportClient
import server.AppServer
import storage.PreferenceStore
import java.nio.file.Paths
import java.time.Duration
import app.ads.config.AdConfig as Waterfall

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoviceDialogsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer

    // The ad platform stand-in: fills at once; a shown ad is watched to its end (shown, reward reported, closed)
    private class RewardAd(slot: AdSlot) : FlyweightAdBase(slot) {
        override fun pause() {
            super.pause()
            onLoadSuccessWithPrice("500")
        }

        override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
            flyweightShowCallback?.onAdShown()
            flyweightShowCallback?.onAdReported("uuid-1", adInfo.slotId, 9, "ad-1", 500L, 30L, "req-1")
            flyweightShowCallback?.onAdClicked()
        }
    }

    private class RewardLoader : AdLoader() {
        override val adType = 9
        override fun onInitOnMainThread(context: android.content.Context) {}
        override fun createAdType100(adInfo: AdSlot) = RewardAd(adInfo)
        override fun createAdType200(adInfo: AdSlot) = RewardAd(adInfo)
        override fun createAdType300(adInfo: AdSlot) = RewardAd(adInfo)
        override fun createAdType400(adInfo: AdSlot) = RewardAd(adInfo)
        override fun createAdType500(adInfo: AdSlot) = RewardAd(adInfo)
        override fun createAdType600(adInfo: AdSlot) = RewardAd(adInfo)
        override fun createAdTypeExtra(adInfo: AdSlot) = RewardAd(adInfo)
        override fun createAdTypeDefault(adInfo: AdSlot) = RewardAd(adInfo)
    }

    @Before
    fun setUp() {
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("novice-" + System.nanoTime(), 2))
        server = AppServer(0, Paths.get("stubs/server/server.properties")).start()
        System.setProperty("server.url", server.url())
        val config = AdConfig(AdConfig.Builder())
        SdkFacade.init(app, config)
        ad.config.AppContextHolder.config = config
        SdkFacade.registerAd(9, RewardLoader())
        app.registerActivityLifecycleCallbacks(ActivityTracker.instance)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("server.url")
        app.unregisterActivityLifecycleCallbacks(ActivityTracker.instance)
        AdReportClient::class.java.getDeclaredField("config").apply { isAccessible = true }.set(AdReportClient.getInstance(), null)
    }

    // The ad strategy the server would hand out: the given slots fill from the stand-in platform
    private fun strategy(vararg slots: Int) {
        val page = PageConfig(mapOf(9 to "app"), listOf(), slots.map {
            AdSlot2(it, "", 1, 0, null, ParallelConfig(1, 0, listOf(Waterfall(9, "reward-$it", "500", 0, 1))), null)
        })
        val cls = Class.forName("ad.config.StrategyManager")
        val companion = cls.getDeclaredField("Companion").get(null)
        val manager = companion.javaClass.getMethod("getInstance").invoke(companion)
        cls.getDeclaredField("cachedPlatformConfig").apply { isAccessible = true }.set(manager, page)
        SlotManager::class.java.getDeclaredField("cachedSlot").apply { isAccessible = true }.set(SlotManager.getInstance(), null)
    }

    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).also {
        it.get().setTheme(app.applicationInfo.theme)
    }.setup().get()

    private fun idle(seconds: Long) {
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) idle(1)
    }

    private fun startConsentSdk(unitId: String) {
        AdReportClient.start(app, ConsentConfig(ConsentConfig.Builder().unitId(unitId)), null, object : ConsentListener {
            override fun onInitComplete() {}
        })
    }

    // The stage picks the novice dialog: the app's own stage gets V2, a stage it doesn't know gets D.
    @Test
    fun stagePicksTheNoviceDialog() {
        assertTrue(getNoviceRewardDialog() is NoviceRewardDialogV2)
        startConsentSdk("other-stage")
        assertTrue(getNoviceRewardDialog() is NoviceDRewardDialog)
    }

    // Claim: the reward ad plays, its record is kept, the task is reported, the tip shows and the dialog closes.
    @Test
    fun claimPlaysTheRewardAdAndReportsTheTask() {
        startConsentSdk("other-stage")
        strategy(2001)
        val reports = mutableListOf<FirstTaskReward>()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .register<FirstTaskReward>(FirstTaskReward::class.java.name, false) { reports.add(it) }
        val activity = activity()
        val dialog = getNoviceRewardDialog() as NoviceDRewardDialog
        dialog.show(activity.supportFragmentManager, "novice")
        idle(2)

        dialog.binding.claimButton.performClick()
        idle(3)
        assertEquals("uuid-1", FirstTaskManager.userInfo?.uuid)
        assertEquals(2001, FirstTaskManager.userInfo?.slotId)

        dialog.refreshState() // the home screen does this when it is back in front
        idle(1)
        assertFalse(dialog.isAdded)
        idle(1)
        assertTrue(activity.window.decorView.findViewById<View>(neo.android.ctscroge.tjb.R.id.A746b4bbbAb) != null)
        idleUntil { reports.isNotEmpty() }
        assertTrue(reports.isNotEmpty())
    }

    // The progress dialog answers only the completion of its own task position.
    @Test
    fun progressDialogTakesItsTaskCompletionOnly() {
        strategy()
        val activity = activity()
        val dialog = getCommonProgressDialog("") as CommonProgressRPDialog
        dialog.show(activity.supportFragmentManager, "progress")
        idle(1)
        val bus = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)

        bus.postEvent(TaskCompletion::class.java.name, TaskCompletion("another-task", 30), 0L)
        idle(1)
        assertTrue(dialog.isAdded)

        bus.postEvent(TaskCompletion::class.java.name, TaskCompletion("", 30), 0L)
        idle(1)
        assertFalse(dialog.isAdded)
    }

    // Signing in counts today even when no reward ad can be had.
    @Test
    fun signInCountsTheDayWhenTheAdFails() {
        strategy()
        val activity = activity()
        val dialog = getSignInDialog() as SignInDialog
        dialog.show(activity.supportFragmentManager, "sign")
        idle(1)
        dialog.binding.retryButton.performClick()
        idle(1)
        assertTrue(dialog.binding.dayCountText.text.contains("1"))
        assertTrue(PrefsStore.isTodayRecorded())
    }

    // Hundred cash: chances run down to none, signed days are kept in order, a new period has 6 whole days left.
    @Test
    fun hundredCashDayRules() {
        repeat(10) { CycleTracker.reclaimLeftChances() }
        assertFalse(CycleTracker.hasStoredRemaining())

        PreferenceStore.setStore(MMKV.mmkvWithID("hundred-days", 2))
        CycleTracker.joinHistory(1)
        CycleTracker.joinHistory(3)
        assertEquals(listOf(1, 3), CycleTracker.parseFlipHistory())

        PreferenceStore.setStore(MMKV.mmkvWithID("hundred-period", 2))
        CycleTracker.wakeTaskPeriod()
        assertEquals(6, CycleTracker.daysUntilNextPeriod())
        assertFalse(CycleTracker.isPeriodDue())
        assertEquals(7990, CycleTracker.getWeight(0))
        assertTrue((0..70).sumOf { CycleTracker.getWeight(it) } <= 9900)
    }
}
