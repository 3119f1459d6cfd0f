package com.b.w.mobile.ui.core

import ad.config.AdConfig
import ad.config.SdkFacade
import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.activitytracking.RemoteConfigManager
import app.ads.config.PageConfig
import app.common.AppContext
import app.reward.PrefsStore
import com.b.w.mobile.ui.core.dialog.AgainRewardBDialog
import com.b.w.mobile.ui.core.dialog.AgainRewardDialog
import com.b.w.mobile.ui.core.dialog.CommonProgressRPBDialog
import com.b.w.mobile.ui.core.dialog.CommonProgressRPDialog
import com.b.w.mobile.ui.core.dialog.loading.AdLoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.AdNoviceDLoadingDialog
import com.b.w.mobile.ui.core.hundred.HundredCashActivity
import com.b.w.mobile.ui.core.hundred.HundredViewModel
import com.b.w.mobile.ui.core.novice.NoviceDRewardDialog
import com.b.w.mobile.ui.core.novice.NoviceRewardDialogV2
import consent.ConsentConfig
import reflect.marker.AdReportClient
import com.b.w.mobile.ui.core.signin.SignInDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import neo.android.ctscroge.tjb.HiddenColorShadow
import neo.android.ctscroge.tjb.ServerAdStrategy
import period.tracker.CycleTracker
import storage.PreferenceStore
import neo.android.ctscroge.tjb.inflaterUnderHiddenServiceName
import neo.android.ctscroge.tjb.settle

@RunWith(RobolectricTestRunner::class)
class NoviceDialogsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContext.init(app)
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("novice-" + System.nanoTime(), 2))
        val config = AdConfig(AdConfig.Builder())
        SdkFacade.init(app, config)
        ad.config.AppContextHolder.config = config
        // the ad strategy the server hands out, with no slot filled: every ad request fails
        ServerAdStrategy.set(PageConfig(mapOf(), listOf(), listOf()))
    }

    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).also {
        it.get().setTheme(app.applicationInfo.theme)
    }.setup().get()

    // Signing in counts today even when no reward ad can be had.
    @Test
    fun signInCountsTheDayWhenTheAdFails() {
        val activity = activity()
        val dialog = SignInDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "sign")
        settle(1)
        dialog.binding.retryButton.performClick()
        settle(1)
        assertTrue(dialog.binding.dayCountText.text.contains("1"))
        assertTrue(PrefsStore.isTodayRecorded())
    }

    // The reward settings come from the remote config the last run saved (its keys are hidden, all "").
    @Test
    fun savedRemoteConfigGivesTheRewardSettings() {
        val loaded = RemoteConfigManager::class.java.getDeclaredField("config").apply { isAccessible = true }
        loaded.set(RemoteConfigManager, null)
        PreferenceStore.instance().putString("", "{\"\": {\"\": 7}}")
        try {
            assertEquals(7, RemoteConfigManager.getSettings().noviceRewardShow)
        } finally {
            loaded.set(RemoteConfigManager, null)
        }
    }

    // Hundred cash: chances run down to none, signed days are kept in order, a new period has 6 whole days left
    // and the days' amounts start at 79.90 and stay within 99.00.
    @Test
    fun hundredCashDayRules() {
        repeat(10) { CycleTracker.reclaimLeftChances() }
        assertFalse(CycleTracker.hasStoredRemaining())

        PreferenceStore.setStore(MMKV.mmkvWithID("hundred-days-" + System.nanoTime(), 2))
        CycleTracker.joinHistory(1)
        CycleTracker.joinHistory(3)
        assertEquals(listOf(1, 3), CycleTracker.parseFlipHistory())

        PreferenceStore.setStore(MMKV.mmkvWithID("hundred-period-" + System.nanoTime(), 2))
        CycleTracker.wakeTaskPeriod()
        assertEquals(6, CycleTracker.daysUntilNextPeriod())
        assertFalse(CycleTracker.isPeriodDue())
        assertEquals(7990, CycleTracker.getWeight(0))
        assertTrue((0..70).sumOf { CycleTracker.getWeight(it) } <= 9900)
    }

    // Hundred cash's calendar hands its observers the saved flips once they are read: day 1 signed.
    @Test
    fun hundredCashCellsShowTheSavedFlips() {
        PreferenceStore.setStore(MMKV.mmkvWithID("hundred-cells-" + System.nanoTime(), 2))
        CycleTracker.joinHistory(1)
        val model = HundredViewModel(app)
        val seen = mutableListOf<Int>()
        val observer = MainScope().launch { model.cellsState.collect { seen.add(it[0].state) } }
        settle(1)
        model.refreshCells()
        settle(1)
        observer.cancel()
        assertEquals(listOf(0, 2), seen)
    }

    // Hundred cash's upgrade, as MainActivity opens the page: with no reward ad to be had, its loading dialog closes.
    @Test
    @Config(shadows = [HiddenColorShadow::class])
    fun hundredCashUpgradeClosesItsLoadingWhenTheAdFails() {
        // the page's keys are hidden (all ""), so they share one value: a time after now whose digits are days 1-7 reads
        // as a shown caption, a period not yet due and a flip history its calendar can take
        PreferenceStore.putLong("", 2222222222222)
        inflaterUnderHiddenServiceName()
        val page = Robolectric.buildActivity(HundredCashActivity::class.java).setup().get()
        page.viewBinding.btnUpgrade.performClick()
        settle(2)
        assertFalse(page.adLoadingDialog.isAdded)
    }

    // The stage is the app id the consent SDK was started with; the stage names are hidden (all ""), so the app's
    // own (empty) id takes the first row of each table and any other id the fallback.
    @Test
    fun stagePicksTheDialogVariants() {
        val field = AdReportClient::class.java.getDeclaredField("config").apply { isAccessible = true }
        val started = field.get(AdReportClient.getInstance())
        fun variants(appId: String): List<Class<*>> {
            field.set(AdReportClient.getInstance(), ConsentConfig(ConsentConfig.Builder().unitId(appId)))
            return listOf(getNoviceRewardDialog(), getLoadingDialog(), getCommonProgressDialog(""), getAgainRewardDialog(1)).map { it.javaClass }
        }
        try {
            assertEquals(listOf(NoviceRewardDialogV2::class.java, AdLoadingDialog::class.java, CommonProgressRPDialog::class.java, AgainRewardDialog::class.java), variants(""))
            assertEquals(listOf(NoviceDRewardDialog::class.java, AdNoviceDLoadingDialog::class.java, CommonProgressRPBDialog::class.java, AgainRewardBDialog::class.java), variants("another-app"))
        } finally {
            field.set(AdReportClient.getInstance(), started)
        }
    }
}
