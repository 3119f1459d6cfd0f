package wallet

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.ads.config.PageConfig
import com.b.w.mobile.ui.core.wallet.DWalletFragment
import com.b.w.mobile.ui.core.wallet.WalletActivity
import org.junit.Assert.assertFalse
import android.os.Looper
import androidx.startup.InitializationProvider
import app.task.TaskManager
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawItemDao
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.getWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.getWithdrawSuccessDialog
import com.b.w.mobile.ui.core.wallet.NewWithdrawSuccessDialog
import com.b.w.mobile.ui.core.wallet.WalletFragment
import com.b.w.mobile.ui.core.wallet.WechatRewardActivity
import com.b.w.mobile.ui.core.wallet.WithdrawItemDB
import kotlinx.coroutines.flow.MutableStateFlow
import neo.android.ctscroge.tjb.HiddenColorShadow
import neo.android.ctscroge.tjb.HiddenSpanShadow
import neo.android.ctscroge.tjb.ServerAdStrategy
import neo.android.ctscroge.tjb.HomeHost
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import androidx.core.app.proto.RewardAmount
import app.login.UserManager
import api.signedrequest.CommonParamsProvider
import app.common.AppContext
import app.wallet.withdraw.AdViewCounter
import app.wallet.withdraw.CoinInfo
import app.wallet.withdraw.RewardStatus
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawCallback
import app.wallet.withdraw.WithdrawErrorCode
import com.b.w.mobile.ui.core.wallet.WalletViewModel
import com.b.w.mobile.ui.core.wallet.WithdrawRecordActivity
import com.b.w.mobile.ui.core.R
import android.widget.TextView
import com.tencent.mmkv.MMKV
import storage.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import java.nio.file.Files
import java.nio.file.Paths
import neo.android.ctscroge.tjb.inflaterUnderHiddenServiceName
import neo.android.ctscroge.tjb.settle

// The wallet's withdraw as the charge home opens it, its branches, V1's checks, the records page and the
// reward screen, against the stand-in server; a task report there gives the user 3000 coins to withdraw.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HiddenColorShadow::class, HiddenSpanShadow::class])
class WalletJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val standIn = StandInServer(Files.createTempFile("server", ".properties").also { settings ->
        Files.write(settings, Files.readAllLines(Paths.get("stubs/server/server.properties")).map {
            if (it.startsWith("reward.coins=")) "reward.coins=3000" else it
        })
    })

    @Before
    fun start() {
        AppContext.init(app)
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("wallet", MMKV.MULTI_PROCESS_MODE))
    }

    private fun loginWithOneReward() {
        standIn.login()
        standIn.post(RewardAmount.TaskReportRequest.newBuilder().setCommon(CommonParamsProvider.buildCommonParams()))
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun tier(coin: Int, views: Int = 0, days: Int = 0) =
        WalletItem(coin, 1, RewardStatus("tier$coin", 0, views, 0, days, true))

    private fun withdraw(vm: WalletViewModel, item: WalletItem): WithdrawErrorCode {
        var code: WithdrawErrorCode? = null
        vm.withdraw(item, object : WithdrawCallback {
            override fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItem) {
                code = withdrawErrorCode
            }
        })
        return await { code }
    }

    // The item table's SQL and columns are hidden strings (RecordDaoImpl's queries are ""), so the wallet's
    // items come from this table in the tests.
    private class Items(vararg items: WithdrawItem) : WithdrawItemDao {
        val all = MutableStateFlow(items.toList())
        override fun getAllItems() = all
        override fun getItemsByFlag(flag: String) = all.value.filter { it.flag == flag }
        override fun getItems(novice: Int) = all.value.filter { it.novice == (novice == 1) }
        override fun getIsNeedShowNoviceWithdrawItems() = all.value.filter { it.novice || it.fakeNovice }
        override fun getUnfinishedItemCount() = all.value.size
        override suspend fun insert(withdrawItem: WithdrawItem) { all.value = all.value + withdrawItem }
        override suspend fun update(withdrawItem: WithdrawItem) {}
        override suspend fun delete(withdrawItem: WithdrawItem) { all.value = all.value - withdrawItem }
    }

    private fun items(vararg items: WithdrawItem) = Items(*items).also { dao ->
        val lazy = WithdrawItemDB::class.java.getDeclaredField("itemDaoLazy").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, dao)
    }

    // The charge home's withdraw button opens the wallet.
    private fun openWallet(): Pair<ActivityController<HomeHost>, WalletFragment> {
        ServerAdStrategy.rewardAds(2000) // the reward ad fills from the GroMore stand-in
        val (host, home) = HomeHost.chargeHome()
        settle(1)
        home.binding.btnWithdraw.performClick()
        settle(1)
        return host to home.childFragmentManager.fragments.filterIsInstance<WalletFragment>().single()
    }

    // The withdraw as the app reaches it: the wallet lists its items with the balance; the withdraw button waits,
    // shows the reward ad and, once it is closed, pre-pays at the server: the success dialog, with the amount. The
    // server has no coins for a second one: no second success dialog.
    @Test
    fun chargeHomeWalletWithdrawsOnceThenFailsWithoutCoins() {
        loginWithOneReward()
        UserManager.ecpmReported.value = true // bound, as the login marks it
        val item = WithdrawItem(1, 30, 30, "tier3000", 1, 5)
        items(item)
        WalletWithdrawManager.amountFlow.value = 3000
        val (host, wallet) = openWallet()
        assertEquals(listOf(item), wallet.adapter.items)
        assertEquals("30.0", wallet.binding.balanceText.text.toString())

        val success = getWithdrawSuccessDialog("")::class.java
        val shown = (1..2).map {
            wallet.binding.collectButton.performClick()
            settle(5) // the wait dialog's 3 s, then the reward ad
            val ad = ShadowDialog.getLatestDialog()
            assertTrue(ad.isShowing)
            ad.dismiss() // the user closes the ad
            settle(2)
            host.get().supportFragmentManager.fragments.count { it.javaClass == success }
        }
        assertEquals(listOf(1, 1), shown)
        val dialog = host.get().supportFragmentManager.fragments.single { it.javaClass == success } as NewWithdrawSuccessDialog
        assertEquals("0.0", dialog.binding.amountView.text.toString()) // the amount handed to it, not the time
        host.pause().stop().destroy() // (the wallet answers WeChat sign-ins while it lives)
    }

    // The wallet's other answers to its withdraw button: a novice item before its five ads opens the ad-progress
    // dialog; an item the balance does not cover sends the user to the reward ad, not to the withdraw.
    @Test
    fun noviceItemUnderFiveAdsShowsTheProgressDialogAndShortBalanceTheRewardAd() {
        val table = items(WithdrawItem(1, 30, 30, "tier3000", 1, 5, novice = true))
        WalletWithdrawManager.amountFlow.value = 20
        val (host, wallet) = openWallet()
        PreferenceStore.putInt(WalletWithdrawManager.adCountKey, 4) // (its key is hidden: "", which others share)
        wallet.binding.collectButton.performClick()
        settle(1)
        assertEquals(listOf(getWithdrawAdProgressDialog().javaClass), wallet.childFragmentManager.fragments.map { it.javaClass })
        (wallet.childFragmentManager.fragments.single() as BaseDialog<*>).dismiss()

        table.all.value = listOf(WithdrawItem(2, 30, 30, "tier3000", 1, 5))
        settle(1)
        val before = ShadowDialog.getShownDialogs().toList()
        wallet.binding.collectButton.performClick()
        settle(1) // (a withdraw would show its wait dialog for 3 s first)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad !in before && ad.isShowing)
        assertEquals(listOf<Any>(), wallet.childFragmentManager.fragments)
        host.pause().stop().destroy()
    }

    // The reward screen as MainActivity's reward prompt opens it (fromReward): the reward ad runs at once; once
    // closed it is reported, and the screen reopens itself with the reward's coins. (Its four extras' keys are hidden,
    // all "", so the coins and flags it is handed overwrite each other: the doubling can't be told apart.)
    @Test
    fun rewardScreenRunsTheRewardAdAndReopensWithItsCoins() {
        ServerAdStrategy.rewardAds(2000) // the reward ad fills from the GroMore stand-in
        inflaterUnderHiddenServiceName()
        WechatRewardActivity.start(app, isPlaced = false, from = 0, prePage = "", fromReward = true)
        val screen = Robolectric.buildActivity(WechatRewardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val balance = WalletWithdrawManager.amountFlow.value
        settle(3)
        ShadowDialog.getLatestDialog().dismiss() // the user closes the ad
        var seconds = 0 // the report goes to the server and back in real time
        while (seconds++ < 10 && !(WalletWithdrawManager.amountFlow.value > balance && screen.get().isFinishing)) settle(1)
        assertTrue(WalletWithdrawManager.amountFlow.value > balance)
        assertTrue(screen.get().isFinishing)
        assertEquals(WechatRewardActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        screen.pause().stop().destroy()
    }

    // The app's start joins the wallet to the first task: its reward, reported at the server, adds the novice
    // 30-coin item (five ads to view) first to the wallet's table (then the task stage's extra items: the stage is
    // hidden, "", and so matches) and one to the balance count.
    @Test
    fun firstTaskRewardAddsTheNoviceItem() {
        val table = items()
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the process lifecycle, as the manifest starts it
        Robolectric.buildActivity(Activity::class.java).setup()
        val balance = WalletWithdrawManager.balanceFlow.value
        TaskManager.coinCountLazy.value.report("", null) // (the first task's position is hidden: "")
        val item = await { table.all.value.firstOrNull() }
        assertEquals(WithdrawItem(0, 30, 30, null, 1, 5, novice = true), item) // (no tier flag: setWalletItem has no caller)
        assertEquals(balance + 1, WalletWithdrawManager.balanceFlow.value)
    }

    @Test
    fun withdrawChecksCoinsThenViewsThenLoginDays() {
        val vm = WalletViewModel(app)
        vm.updateConfig(CoinInfo(100, listOf(tier(100)), ""))
        val codes = listOf(tier(200), tier(100, views = 5), tier(100, days = 2), tier(100)).map { item ->
            var code: WithdrawErrorCode? = null
            vm.tryWithdraw(item, object : WithdrawCallback {
                override fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItem) {
                    code = withdrawErrorCode
                }
            })
            code
        }
        assertEquals(listOf(WithdrawErrorCode.COIN_DISCONTENT, WithdrawErrorCode.VIEW_COUNT_DISCONTENT,
            WithdrawErrorCode.LOGIN_DAY_DISCONTENT, WithdrawErrorCode.START_WITHDRAW), codes)
        AdViewCounter.setCount(5)
        assertEquals(5, AdViewCounter.getCount())
        vm.updateConfig(CoinInfo(300, listOf(), "")) // a config with no items still gives its coins
        assertEquals(300, WalletWithdrawManager.coinFlow.value)
    }

    // The wallet opened by a deep link in reward mode (its flags share one hidden key): with no item listed after
    // its 400 ms, the list's guide waits for none and the page stays.
    @Test
    fun deepLinkedRewardWalletWithNoItemsStays() {
        val page = Robolectric.buildActivity(WalletActivity::class.java, Intent(app, WalletActivity::class.java).putExtra("", true)).setup()
        settle(1)
        assertFalse(page.get().isFinishing)
    }

    // DWallet's fallback ad (after a declined login retention): with no ad to be had, its loading dialog closes.
    @Test
    fun dWalletFallbackAdThatFailsClosesItsLoading() {
        items()
        ServerAdStrategy.set(PageConfig(mapOf(), listOf(), listOf()))
        inflaterUnderHiddenServiceName()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wallet = DWalletFragment()
        wallet.show(host.supportFragmentManager, "")
        settle(1)
        wallet.loadFallbackAd()
        settle(2)
        assertFalse(wallet.loadingDialog.isAdded)
    }

    // The records page (V1's withdraw made the record): the row shows amount/10000 yuan, pending. (The amount's
    // one-decimal pattern is a hidden string, so the row shows whole yuan: the withdrawal is 1 yuan, 10000 coins.)
    @Test
    fun recordsPageListsTheWithdrawal() {
        loginWithOneReward()
        repeat(3) { standIn.post(RewardAmount.TaskReportRequest.newBuilder().setCommon(CommonParamsProvider.buildCommonParams())) }
        assertEquals(WithdrawErrorCode.SUCCESS, withdraw(WalletViewModel(app), tier(10000)))
        val page = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        val row = await { page.viewBinding.recyclerView.getChildAt(0) }
        assertEquals(1, page.viewBinding.recyclerView.adapter!!.itemCount)
        assertEquals(page.getString(R.string.withdraw_record_amount, "1.0"), row.findViewById<TextView>(R.id.amountText).text.toString())
        assertEquals(page.getString(R.string.withdraw_status_pending), row.findViewById<TextView>(R.id.statusText).text.toString())
    }
}
