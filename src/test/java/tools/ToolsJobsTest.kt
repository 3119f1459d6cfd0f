package tools

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.core.timer.CountDownTimerImpl
import androidx.core.timer.OnTimerListener
import ZalvaNex.AudioItem
import app.common.AppContext
import calendar.DayCalendar
import com.b.w.mob.ui.chargebeep.ChargeBeepAdapter
import com.b.w.mob.ui.chargebeep.ChargeBeepViewModel
import com.b.w.mob.ui.home.battery.BatteryInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import com.b.w.mob.ui.chargestation.OilPriceCalculatorFragment
import org.robolectric.Robolectric

// The battery intent's extra names are hidden strings (all ""), so one extra feeds status, level, scale,
// voltage and temperature alike.
@RunWith(RobolectricTestRunner::class)
class ToolsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun batteryIntent(value: Int) = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("", value)

    @Test
    fun batteryInfoShowsChargingLevelAndTemperature() {
        val vm = BatteryInfoViewModel(app)
        vm.updateFromBatteryIntent(batteryIntent(2))
        assertTrue(vm.isCharging.value)
        assertEquals(100, vm.batteryLevel.value)
        assertEquals(0.2f, vm.temperature.value)
        assertEquals(0.0f, vm.voltage.value)
    }

    @Test
    fun chargingIsStatusTwoOrFive() {
        val vm = ChargeBeepViewModel(app)
        for ((status, charging) in listOf(2 to true, 3 to false, 5 to true, 4 to false)) {
            vm.updateBeepVisibility(batteryIntent(status))
            assertEquals("status $status", charging, vm.showBeep.value)
        }
    }

    @Test
    fun selectingABeepMarksItsButton() {
        AppContext.init(app)
        val context = ContextThemeWrapper(app, app.applicationInfo.theme)
        val adapter = ChargeBeepAdapter(context)
        adapter.setItems(listOf(
            AudioItem("a", "1s", "Use", "", "a.mp3", "", 0),
            AudioItem("b", "2s", "Use", "", "b.mp3", "", 0)
        ))
        val parent = FrameLayout(context)
        val holders = (0..1).map { adapter.onCreateViewHolder(parent, 0).also { h -> adapter.onBindViewHolder(h, it) } }
        assertEquals("Use", holders[0].binding.optionButton.text.toString())
        holders[1].binding.optionButton.performClick()
        adapter.onBindViewHolder(holders[0], 0)
        adapter.onBindViewHolder(holders[1], 1)
        assertEquals("Use", holders[0].binding.optionButton.text.toString())
        assertEquals("", holders[1].binding.optionButton.text.toString())
    }

    @Test
    fun timerCountsDownPausesAndFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = false
        val timer = CountDownTimerImpl(1000L, 200L)
        timer.setOnTimerListener(object : OnTimerListener {
            override fun onTick(millisUntilFinished: Long) { ticks.add(millisUntilFinished) }
            override fun onCancel() {}
            override fun onFinish() { finished = true }
        })
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        timer.pause()
        val left = ticks.last()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertFalse(finished)
        assertEquals(left, ticks.last())
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(finished)
        assertTrue(ticks.zipWithNext().all { (a, b) -> b <= a })
    }

    @Test
    fun lunarDateOfSpringFestival() {
        val date = DayCalendar.convertDate(2024, 2, 10)
        assertEquals(listOf(2024, 1, 1), date.toList())
        assertEquals("正月初一", DayCalendar.getMonthName(date[1]) + DayCalendar.getDayName(date[2]))
        assertEquals("甲辰龙", DayCalendar.getYearName(date[0]) + DayCalendar.getYearSign(date[0]))
        assertEquals("二十", DayCalendar.getDayName(20))
        assertEquals("廿九", DayCalendar.getDayName(29))
    }

    @Test
    fun oilPriceGivesPerUnitAndTotal() {
        AppContext.init(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = OilPriceCalculatorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.firstInput.setText("10")
        fragment.binding.secondInput.setText("300")
        fragment.binding.thirdInput.setText("4")
        fragment.binding.calculateButton.performClick()
        assertEquals("7.5", fragment.binding.resultPerUnit.text.toString())
        assertEquals("75.0", fragment.binding.resultTotal.text.toString())
    }
}
