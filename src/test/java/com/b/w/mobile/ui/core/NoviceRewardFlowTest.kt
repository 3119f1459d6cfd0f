package com.b.w.mobile.ui.core

import app.ads3.FirstTaskManager
import app.common.AppContext
import app.firsttask.FirstTaskReward
import app.reward.PrefsStore
import app.task.model.TaskCompletion
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.dialog.AgainRewardDialog
import com.b.w.mobile.ui.core.dialog.BatteryChargeRPDialog
import com.b.w.mobile.ui.core.dialog.CommonProgressRPDialog
import com.b.w.mobile.ui.core.dialog.WalletNormalRewardDialog
import com.b.w.mobile.ui.core.dialog.loading.RemittingDialog
import com.b.w.mobile.ui.core.novice.NoviceDRewardDialog
import com.b.w.mobile.ui.core.novice.NoviceRewardDialogV2
import com.b.w.mobile.ui.core.novice.NoviceSplashActivity
import com.b.w.mobile.ui.core.signin.SignInDialog
import com.tencent.mmkv.MMKV
import consent.ConsentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import neo.android.ctscroge.tjb.HiddenColorShadow
import neo.android.ctscroge.tjb.HiddenSpanShadow
import neo.android.ctscroge.tjb.ServerAdStrategy
import neo.android.ctscroge.tjb.HomeHost
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import standin.AdStandIn
import storage.PreferenceStore
import neo.android.ctscroge.tjb.settle
import neo.android.ctscroge.tjb.inflaterUnderHiddenServiceName
import reflect.marker.AdReportClient

// The rewards paid through a reward ad: the new user's, as the home tab opens it (the dialog by stage, the claim, the
// reward ad, the record and the report), a game's, through the progress dialog, the battery's and its again-reward, and
// the sign-in's; and the novice splash's ad.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HiddenColorShadow::class, HiddenSpanShadow::class])
class NoviceRewardFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val standIn = StandInServer()

    @Before
    fun setUp() {
        AppContext.init(app)
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("novice-flow-" + System.nanoTime(), 2))
        // the ad strategy the server hands out: the novice (2001) and game (2000) reward slots fill from GroMore's reward unit
        ServerAdStrategy.rewardAds(2001, 2000)
        FirstTaskManager.userInfo = null
    }

    private fun host() = HomeHost.show()

    // The user closes the full-screen reward ad and comes back to the screen under it.
    private fun closeAd(host: ActivityController<*>) {
        host.pause()
        ShadowDialog.getLatestDialog().dismiss()
        host.resume()
    }

    private data class Home(val host: ActivityController<HomeHost>, val dialog: NoviceRewardDialogV2, val reports: List<FirstTaskReward>)

    // The charge home tab as MainActivity hosts it, for a logged-in user; it opens the novice reward dialog.
    private fun openHome(): Home {
        standIn.login()
        val reports = mutableListOf<FirstTaskReward>()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .register<FirstTaskReward>(FirstTaskReward::class.java.name, false) { reports.add(it) }
        val (host, home) = HomeHost.chargeHome()
        settle(1)
        return Home(host, home.childFragmentManager.fragments.filterIsInstance<NoviceRewardDialogV2>().single(), reports)
    }

    @Test
    fun homeTabNoviceRewardPaysThroughTheRewardAd() {
        val (host, dialog, reports) = openHome()

        settle(10) // the countdown claims, the reward ad loads and shows over the app
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).performClick() // the user taps the ad
        closeAd(host)
        settle(2)
        assertEquals(2001, FirstTaskManager.userInfo?.slotId)
        assertEquals(listOf(200), reports.map { it.code })
        settle(4)
        assertFalse(dialog.isAdded)
    }

    // The claim's failures: with no ad to be had, its loading dialog closes, nothing is paid and the claim is open again; a
    // reward ad closed untapped is recorded, yet the reward is not marked, so nothing is paid either.
    @Test
    fun noviceRewardPaysNothingWhenTheAdFailsOrIsClosedUntapped() {
        AdStandIn.fill = false
        val failed = try { openHome().also { settle(10) } } finally { AdStandIn.fill = true }
        assertTrue(failed.dialog.binding.claimButton.isClickable) // the countdown claimed; it can be claimed again
        assertTrue(failed.host.get().supportFragmentManager.fragments.none { it is RemittingDialog })
        assertTrue(failed.dialog.isAdded)
        assertEquals(null, FirstTaskManager.userInfo)
        assertEquals(listOf<FirstTaskReward>(), failed.reports)
        failed.host.pause()

        val untapped = openHome()
        settle(10)
        closeAd(untapped.host)
        settle(6)
        assertEquals(2001, FirstTaskManager.userInfo?.slotId)
        assertEquals(listOf<FirstTaskReward>(), untapped.reports)
        assertTrue(untapped.dialog.isAdded)
    }

    // Another stage's novice dialog (D, with its own loading dialog): the reward ad watched to its end and closed
    // untapped closes the loading dialog too.
    @Test
    fun stageDRewardAdClosedUntappedClosesItsLoadingDialog() {
        inflaterUnderHiddenServiceName()
        val config = AdReportClient::class.java.getDeclaredField("config").apply { isAccessible = true }
        val started = config.get(AdReportClient.getInstance())
        config.set(AdReportClient.getInstance(), ConsentConfig(ConsentConfig.Builder().unitId("another-app")))
        try {
            standIn.login()
            val (host, home) = HomeHost.chargeHome()
            settle(1)
            val dialog = home.childFragmentManager.fragments.filterIsInstance<NoviceDRewardDialog>().single()
            dialog.binding.claimButton.performClick()
            settle(3)
            assertTrue(dialog.dialogLazy.value.isAdded)
            closeAd(host)
            settle(1)
            assertFalse(dialog.dialogLazy.value.isAdded)
        } finally {
            config.set(AdReportClient.getInstance(), started)
        }
    }

    // The splash ad that stage E's dialog opens is shown once: coming back to the screen (after tapping the ad) does
    // not show it again.
    @Test
    fun noviceSplashShowsItsAdOnce() {
        ServerAdStrategy.rewardAds(1012)
        val splash = Robolectric.buildActivity(NoviceSplashActivity::class.java).setup()
        settle(2)
        val shown = ShadowDialog.getShownDialogs().size
        assertTrue(shown > 0)
        splash.pause().resume()
        settle(2)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    // A game's reward as the games open it (getCommonProgressDialog with their task position): another task's completion
    // leaves it be; the confirm plays the reward ad (slot 2000), and once that is closed the task is reported, the coins
    // are added and the dialog shows them.
    @Test
    fun gameRewardThroughTheProgressDialog() {
        val host = host()
        val dialog = getCommonProgressDialog("") as CommonProgressRPDialog
        dialog.show(host.get().supportFragmentManager, "progress")
        settle(1)
        val hint = dialog.binding.hintText.text.toString()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(TaskCompletion::class.java.name, TaskCompletion("another-task", 30), 0L)
        settle(1)
        assertEquals(hint, dialog.binding.hintText.text.toString())

        val coins = WalletWithdrawManager.amountFlow.value
        dialog.binding.confirmButton.performClick()
        settle(2)
        closeAd(host)
        settle(1)
        assertTrue(WalletWithdrawManager.amountFlow.value > coins)
        assertEquals("+${WalletWithdrawManager.amountFlow.value - coins}", dialog.binding.hintText.text.toString())
    }

    // Sign-in as the charge home's button opens it (getSignInDialog): the reward ad (slot 2000) counts the day and reports
    // the sign-in task, whose completion closes the dialog for the coin reward dialog.
    @Test
    fun signInThroughTheRewardAd() {
        val host = host()
        val dialog = getSignInDialog() as SignInDialog
        dialog.show(host.get().supportFragmentManager, "sign")
        settle(1)
        dialog.binding.retryButton.performClick()
        settle(2)
        closeAd(host)
        settle(1)
        assertTrue(PrefsStore.isTodayRecorded())
        settle(3)
        assertFalse(dialog.isAdded)
        assertTrue(host.get().supportFragmentManager.fragments.any { it is WalletNormalRewardDialog })
    }

    // The battery reward as the charge home opens it when charging is slow: its countdown plays the reward ad (slot 2000);
    // the task's completion closes it for the again-reward dialog of the stage, whose reward ad adds the coins once more.
    @Test
    fun batteryRewardThenAgainReward() {
        val host = host()
        val fm = host.get().supportFragmentManager
        val coins = WalletWithdrawManager.amountFlow.value
        BatteryChargeRPDialog.create(false, false).show(fm, "battery")
        settle(6)
        closeAd(host)
        settle(1)
        val once = WalletWithdrawManager.amountFlow.value
        assertTrue(once > coins)
        assertTrue(fm.fragments.none { it is BatteryChargeRPDialog })
        val again = fm.fragments.filterIsInstance<AgainRewardDialog>().single()
        again.binding.rewardButton.performClick()
        settle(2)
        closeAd(host)
        settle(1)
        assertTrue(WalletWithdrawManager.amountFlow.value > once)
    }
}
