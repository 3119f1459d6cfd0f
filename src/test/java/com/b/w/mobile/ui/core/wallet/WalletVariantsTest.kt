package com.b.w.mobile.ui.core.wallet

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.common.AppContext
import app.wallet.withdraw.RewardStatus
import app.wallet.withdraw.WalletItem
import app.wallet.withdraw.WalletListener
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.itemToJson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class WalletVariantsTest {

    @Before
    fun store() {
        AppContext.context = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        PreferenceStore.setStore(MMKV.mmkvWithID("walletv", 2))
    }

    // The New wallet's "watch 5 ads" dialog: with the five ads watched, its button hands the tier on to the wallet
    @Test
    fun fullAdProgressHandsTheTierToTheWallet() {
        PreferenceStore.putInt(WalletWithdrawManager.adCountKey, 5)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NewWithdrawAdProgressDialog()
        val tier = WalletItem(1000, 1, RewardStatus("f", 5, 5, 1, 1, true))
        dialog.arguments = Bundle().apply { putString("", tier.itemToJson().toString()) }
        var handed: WalletItem? = null
        dialog.pendingCallback = object : WalletListener {
            override fun onWalletItem(walletItemData: WalletItem?) {
                handed = walletItemData
            }
        }
        dialog.showNow(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5", dialog.binding.progressText.text.toString())

        dialog.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(handed)
        assertFalse(dialog.isAdded)
    }
}
