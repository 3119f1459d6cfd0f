package wallet

import com.b.w.mobile.ui.core.getWalletFragment
import com.b.w.mobile.ui.core.wallet.DWalletFragment
import com.b.w.mobile.ui.core.wallet.WalletFragment
import consent.ConsentConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reflect.marker.AdReportClient

@RunWith(RobolectricTestRunner::class)
class WalletVariantTableTest {
    // The wallet the charge home's withdraw button opens, by the task stage (the consent SDK's app id): the
    // stages are hidden strings, all "", so "" picks the first (WalletFragment) and any other the default (DWalletFragment).
    @Test
    fun walletVariantByTaskStage() {
        val app = RuntimeEnvironment.getApplication()
        val picked = listOf("other", "").map { stage ->
            AdReportClient.start(app, ConsentConfig(ConsentConfig.Builder().unitId(stage)), null) {}
            getWalletFragment()::class.java
        }
        assertEquals(listOf(DWalletFragment::class.java, WalletFragment::class.java), picked)
    }
}
