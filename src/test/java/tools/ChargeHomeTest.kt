package tools

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.b.w.mob.ui.home.normal.ChargeHomeFragment
import com.b.w.mob.ui.home.pure.PureChargeHomeFragment
import com.b.w.mobile.ui.core.dialog.BatteryChargeRPDialog
import neo.android.ctscroge.tjb.HiddenColorShadow
import neo.android.ctscroge.tjb.HiddenSpanShadow
import novice.award.text.DayTextProvider
import neo.android.ctscroge.tjb.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.LottieCompositionCache
import com.b.w.mob.ui.home.CoinAnimDialog
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import neo.android.ctscroge.tjb.inflaterUnderHiddenServiceName
import neo.android.ctscroge.tjb.still

// The charge homes. Hidden strings come back "": the battery intent's action and all its extras (status,
// level, scale) are "", so one extra feeds them all (level = scale: 100%).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HiddenColorShadow::class, HiddenSpanShadow::class])
class ChargeHomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun battery(value: Int) = Intent("").putExtra("", value)

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // MainActivity with its first tab, the charge home (every tab code is "", so every tab is that home)
    private fun main(): Pair<MainActivity, ChargeHomeFragment> {
        inflaterUnderHiddenServiceName()
        // the home's animations never end: frames come only as the test moves the clock
        ShadowChoreographer.setPaused(true)
        app.sendStickyBroadcast(battery(3))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<ChargeHomeFragment>().first { it.isResumed }
    }

    @Test
    fun chargeHomeShowsTheBatteryTilesAndTheLowSpeedDialog() {
        val (main, home) = main()
        assertEquals(100, home.binding.batteryView.level)
        assertFalse(home.binding.batteryView.isCharging)

        // plugged in (status 2), twice: the low-speed reward dialog shows once a minute at most
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        repeat(2) { app.sendBroadcast(battery(2)); idle() }
        assertTrue(home.binding.batteryView.isCharging)
        assertEquals(1, main.supportFragmentManager.fragments.count { it is BatteryChargeRPDialog })
        // its endless rotation ends once it is closed
        val rp = main.supportFragmentManager.fragments.filterIsInstance<BatteryChargeRPDialog>().single()
        idle()
        rp.dismissAllowingStateLoss()
        idle()
        assertTrue(still(rp.binding.rotateImage))

        // a tile posts its FunctionName: MainActivity turns to that function's tab
        assertEquals(6, home.binding.funcList.adapter!!.itemCount)
        main.viewBinding.viewPager.setCurrentItem(2, false)
        idle()
        home.binding.funcList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.b.w.mob.ui.home.R.id.itemContainer).performClick()
        idle()
        assertEquals(0, main.viewBinding.viewPager.currentItem)

        // the red-pack button's endless pulse ends with the home's view
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        assertTrue(still(home.binding.rpButton))
    }

    // The pure home asks for the battery service by a hidden name (""): this host hands it the battery service.
    class PureHost : AppCompatActivity() {
        override fun getSystemService(name: String): Any? = super.getSystemService(name.ifEmpty { Context.BATTERY_SERVICE })
    }

    @Test
    fun pureHomeRemainingTimeIsCappedAtSixtyToEightyHours() {
        // the day lines' asset has a hidden name: the status line's provider is handed its lines
        val lines = DayTextProvider::class.java.getDeclaredField("lines\$delegate").apply { isAccessible = true }.get(null)
        lines.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lines, List(32) { "day $it" })
        app.sendStickyBroadcast(battery(3))
        val host = Robolectric.buildActivity(PureHost::class.java).setup().get()
        val manager = shadowOf(host.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        fun remaining(counter: Int, current: Int): String {
            manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, counter)
            manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, current)
            val fragment = PureChargeHomeFragment()
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            idle()
            return fragment.binding.remainingTimeText.text.toString()
        }
        // 5 h stays 5 h (no minutes: the decimal separator is a hidden string)
        assertEquals(host.getString(com.b.w.mob.ui.home.R.string.remaining_time_format, "50"), remaining(50, -10))
        // 1000 h is capped at a random 60..80 h
        val hours = Regex("\\d+").find(remaining(10000, -10))!!.value.dropLast(1).toInt()
        assertTrue("$hours", hours in 60..80)
    }

    @Test
    fun coinsGainedRainOnTheChargeHome() {
        // the coin rain's Lottie file has a hidden name (""): Lottie finds a one-second empty animation under it
        val rainJson = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"assets":[],"layers":[]}"""
        LottieCompositionCache.getInstance().put("asset_", LottieCompositionFactory.fromJsonStringSync(rainJson, null).value!!)
        val (_, home) = main()
        // coins come in (as a reward dialog posts it): the rain shows once and the home keeps the new count
        WalletWithdrawManager.coinFlow.value += 500
        repeat(2) {
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)
            idle()
        }
        assertEquals(WalletWithdrawManager.coinFlow.value, home.binding.batteryPercent.tag)
        val rain = home.childFragmentManager.fragments.filterIsInstance<CoinAnimDialog>().single()
        repeat(30) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(rain.isAdded)
    }
}
