package wallet

import android.os.Looper
import androidx.core.app.proto.RewardAmount
import androidx.core.app.proto.UserLogin
import androidx.core.app.proto.GetUinfo
import app.login.UserManager
import api.signedrequest.ApiRequestSigner
import api.signedrequest.CommonParamsProvider
import app.address.RequestFactory
import app.address.TypeResolver
import app.common.AppContext
import app.wallet.withdraw.AdViewCounter
import app.wallet.withdraw.CoinInfo
import app.wallet.withdraw.RewardStatus
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawCallback
import app.wallet.withdraw.WithdrawErrorCode
import androidx.core.app.proto.Response
import com.b.w.mobile.ui.core.wallet.WalletViewModel
import com.b.w.mobile.ui.core.wallet.WithdrawRecordViewModel
import com.google.protobuf.MessageOrBuilder
import com.tencent.mmkv.MMKV
import storage.PreferenceStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import java.nio.file.Files
import java.nio.file.Paths

// The wallet's withdraw (V1's view model: tiers with the balance, the checks, PrePay) and the records
// page, against the stand-in server; a task report there gives the user 3000 coins to withdraw.
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private lateinit var server: AppServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppContext.init(app)
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("wallet", MMKV.MULTI_PROCESS_MODE))
        val settings = Files.createTempFile("server", ".properties")
        Files.write(settings, Files.readAllLines(Paths.get("stubs/server/server.properties")).map {
            if (it.startsWith("reward.coins=")) "reward.coins=3000" else it
        })
        server = AppServer(0, settings).start()
        System.setProperty("server.url", server.url())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("server.url")
    }

    private fun post(message: MessageOrBuilder) = runBlocking {
        val type = TypeResolver.resolve(Response.CommonResponse::class.java)
        RequestFactory.buildRequest("", "", type, ApiRequestSigner.postRequest("", message), type).toList().single()
    }

    private fun loginWithOneReward() {
        val common = CommonParamsProvider.buildCommonParams()
        val login = post(UserLogin.UserLoginReq.newBuilder().setCommon(common).setPlatform(1).setCode("wx"))
        UserManager.userInfoFlow.value = GetUinfo.GetUserInfoResp.parseFrom(login.data.value)
        post(RewardAmount.TaskReportRequest.newBuilder().setCommon(common))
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

    @Test
    fun tiersWithTheBalanceThenWithdrawSucceedsOnceAndFailsWithoutCoins() {
        loginWithOneReward()
        val vm = WalletViewModel(app)
        val item = tier(3000)
        vm.updateConfig(CoinInfo(3000, listOf(item), ""))
        assertEquals(listOf(item), vm.walletItems.value)
        assertEquals(3000, WalletWithdrawManager.coinFlow.value)

        assertEquals(WithdrawErrorCode.SUCCESS, withdraw(vm, item))
        assertEquals(WithdrawErrorCode.FAILED, withdraw(vm, item))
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
    }

    // The page's rows colour their status by hidden strings (Color.parseColor("") throws), so the page
    // is read through its view model.
    @Test
    fun recordsPageListsTheWithdrawal() {
        loginWithOneReward()
        assertEquals(WithdrawErrorCode.SUCCESS, withdraw(WalletViewModel(app), tier(3000)))
        val records = WithdrawRecordViewModel(app).also { it.loadPage(1) }
        val list = await { records.records.value }
        assertEquals(listOf(3000L to 0), list.map { it.amount to it.status })
    }
}
