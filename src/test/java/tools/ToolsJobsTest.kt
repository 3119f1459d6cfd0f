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
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivelin.db.BriveLinDao
import app.brivelin.db.BriveLinDayTask
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import app.address.City
import app.address.Province
import app.brivelin.BriveLinDays
import app.brivelin.db.PrefillCallable
import com.b.w.mob.ui.brivelin.BriveLinActivity
import com.b.w.mob.ui.brivelin.BriveLinGuide2Dialog
import com.b.w.mob.ui.brivelin.TaskConductDialog
import com.b.w.mob.ui.chargestation.CarPalteAdapter
import com.tencent.mmkv.MMKV
import neo.android.ctscroge.tjb.HiddenColorShadow
import neo.android.ctscroge.tjb.ServerAdStrategy
import neo.android.ctscroge.tjb.main.charge.ChargeHomeViewModel
import neo.android.ctscroge.tjb.main.charge.ChargeTimeDialog
import neo.android.ctscroge.tjb.main.charge.FmtChargeHomeFragment
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStore
import neo.android.ctscroge.tjb.inflaterUnderHiddenServiceName
import neo.android.ctscroge.tjb.settle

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
        adapter.setItems(adapter.items.toList()) // the list comes again: it is replaced, not added to
        assertEquals(2, adapter.itemCount)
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
        fragment.binding.firstInput.setText(".") // no number: nothing to calculate
        assertFalse(fragment.binding.calculateButton.isEnabled)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // A hidden (empty) key or name of a Kotlin object's static field, given its own value in the test
    private fun name(owner: Any, field: String, value: String) {
        val f = owner.javaClass.getDeclaredField(field)
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), value)
    }

    @Test
    @Config(shadows = [HiddenColorShadow::class])
    fun fmtChargeSessionsAddTheirTotals() {
        AppContext.init(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = FmtChargeHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // the store's keys are hidden strings (all ""): each gets its own name here
        val vm = home.getViewModel()
        ChargeHomeViewModel::class.java.declaredFields.filter { it.name.endsWith("Key") }
            .forEach { it.isAccessible = true; it.set(vm, it.name) }

        // normal charging set to 2 hours (the time dialog), stopped by hand after half an hour: that half hour counts
        // (the session runs on the wall clock: the test sets its stored start back by the time that passes)
        home.binding.chargeTimeButton.performClick()
        idle(100)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChargeTimeDialog>().single()
        dialog.binding.etTime.setText("2")
        dialog.binding.btnConfirm.performClick()
        home.binding.chargeButton.performClick()
        idle(2000)
        vm.lastChargeTime -= Duration.ofMinutes(30).toMillis()
        home.binding.chargeButton.performClick()
        idle(2000)
        assertEquals(1, vm.chargeCount)
        assertEquals(0.5f, vm.chargeTime, 0.01f)
        assertEquals(0.5f * 3 * 0.5f, vm.moneySaved, 0.01f)
        assertEquals(0.5f * 3 * 16.4f, vm.carbonSaved, 0.1f)

        // a session stopped over 99 hours after its start is not counted, and the next one is
        home.binding.chargeButton.performClick()
        idle(2000)
        vm.lastChargeTime -= Duration.ofHours(100).toMillis()
        home.binding.chargeButton.performClick()
        idle(2000)
        assertEquals(1, vm.chargeCount)

        // fast charging left to run out its 2 hours
        home.binding.chargeModeButton.performClick()
        home.binding.chargeButton.performClick()
        vm.lastChargeTime -= Duration.ofHours(2).plusSeconds(1).toMillis()
        idle(2000)
        assertEquals(0L, vm.lastChargeTime)
        assertEquals("2", home.binding.chargeCountText.text.toString())
        assertEquals(2.5f, vm.chargeTime, 0.01f)
        assertEquals(0.75f + 2 * 40 * 0.5f, vm.moneySaved, 0.1f)
        assertEquals(24.6f + 2 * 40 * 16.4f, vm.carbonSaved, 1f)

        // and a charge started after one that ran out runs too
        home.binding.chargeButton.performClick()
        vm.lastChargeTime -= Duration.ofHours(2).plusSeconds(1).toMillis()
        idle(2000)
        assertEquals("3", home.binding.chargeCountText.text.toString())
    }

    @Test
    fun plateListOpensAProvinceOnItsCodes() {
        AppContext.init(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the provinces' asset and its fields have hidden names: the list gets the provinces as the screen's loader makes them
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = CarPalteAdapter(activity)
        list.adapter = adapter
        adapter.updateItems(listOf(Province("Beijing", listOf(City("京A", "Beijing"), City("京B", "Taxis"))), Province("Shanghai", listOf(City("沪A", "Shanghai")))), true)
        idle(100)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        val codes = row(0).findViewById<RecyclerView>(com.b.w.mob.ui.chargestation.R.id.recylerView)
        assertEquals(View.GONE, codes.visibility)
        row(0).findViewById<View>(com.b.w.mob.ui.chargestation.R.id.lLeft).performClick()
        idle(100)
        assertEquals(View.VISIBLE, codes.visibility)
        assertEquals(listOf("京A", "京B"), (0..1).map { codes.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(com.b.w.mob.ui.chargestation.R.id.tv_plate).text.toString() })
        assertEquals(View.GONE, row(1).findViewById<View>(com.b.w.mob.ui.chargestation.R.id.recylerView).visibility)
    }

    @Test
    @Config(shadows = [HiddenColorShadow::class])
    fun briveLinDayTasksByRewardAdAndTheirTotalReward() {
        AppContext.init(app)
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("brivelin-" + System.nanoTime(), 2))
        // the task database's name and asset, the DAO's SQL, table and columns and the day store's keys are hidden
        // strings: Room gets a name, the day tasks a DAO over a list (day 1: an ad task 0/5 and a done login task;
        // day 2: an ad task) and the keys their own names
        name(PrefillCallable, "dbName", "brivelin.db")
        BriveLinDays.hasDayMode()
        for (key in listOf("dayModeKey", "startDayKey", "awardShownKey")) name(BriveLinDays, key, key)
        val tasks = MutableSharedFlow<List<BriveLinDayTask>>(replay = 1)
        tasks.tryEmit(listOf(BriveLinDayTask(1, 1, 3, false, 2, "ads", 5, 0, false, 100),
            BriveLinDayTask(2, 1, 3, false, 1, "login", 1, 1, false, 200), BriveLinDayTask(3, 2, 3, false, 2, "ads", 5, 0, false, 300)))
        PrefillCallable.setDao(object : BriveLinDao {
            override fun observeTasks(dayMode: Int) = tasks.map { all -> all.filter { it.dayMode == dayMode } }
            override fun observeCompletedReward(dayMode: Int) =
                tasks.map { all -> all.filter { it.dayMode == dayMode && it.taskReceive }.map { it.reward }.reduceOrNull(Int::plus) }
            override suspend fun updateTask(task: BriveLinDayTask) { tasks.emit(tasks.replayCache[0].map { if (it.taskId == task.taskId) task else it }) }
            override suspend fun markProgressCompleted(dayMode: Int, day: Int) {}
        })
        // the reward ad slot 2000 fills from GroMore's reward unit
        val before = ServerAdStrategy.rewardAds(2000)

        inflaterUnderHiddenServiceName()

        // the guide's first mode (3 days) opens the day tasks
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(BriveLinGuide2Dialog(), "guide").commitNow()
        idle(1000)
        val guide = host.supportFragmentManager.fragments.filterIsInstance<BriveLinGuide2Dialog>().single()
        guide.binding.rvMode.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.b.w.mob.ui.brivelin.R.id.btnSelect).performClick()
        assertEquals(3, BriveLinDays.getDayMode())
        val page = Robolectric.buildActivity(BriveLinActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settle(2)
        fun task(day: Int, i: Int, on: BriveLinActivity = page) = on.viewBinding.awardList.findViewHolderForAdapterPosition(day - 1)!!.itemView
            .findViewById<RecyclerView>(com.b.w.mob.ui.brivelin.R.id.dayTaskList).findViewHolderForAdapterPosition(i)!!.itemView
        fun button(day: Int, i: Int, on: BriveLinActivity = page) = task(day, i, on).findViewById<View>(com.b.w.mob.ui.brivelin.R.id.actionButton)
        fun progress(day: Int, i: Int) = task(day, i).findViewById<android.widget.TextView>(com.b.w.mob.ui.brivelin.R.id.progressText).text.toString()
        assertFalse(button(2, 0).isEnabled) // day 2 is locked on day 1
        assertEquals(0, page.viewBinding.progressBar.progress)

        // the done login task is received: the total reward (the bar shows a tenth of it) takes its 200
        // (the counter's number format is a hidden string, so the test puts back a number before each change)
        page.viewBinding.counterText.text = "0"
        button(1, 1).performClick()
        settle(2)
        assertEquals(20, page.viewBinding.progressBar.progress)
        assertEquals(View.GONE, button(1, 1).visibility)

        // the ad task: the reward ad is watched and closed, the task moves on to 1/5
        page.viewBinding.counterText.text = "0"
        button(1, 0).performClick()
        settle(5)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        settle(2)
        assertEquals("1/5", progress(1, 0))
        page.viewBinding.counterText.text = "200"
        tasks.tryEmit(tasks.replayCache[0].map { if (it.taskId == 1) it.copy(progressCurrent = 3) else it }) // a new list from the database
        settle(1)
        assertEquals("3/5", progress(1, 0))
        assertNotNull(page.supportFragmentManager.fragments.filterIsInstance<TaskConductDialog>().singleOrNull())
        assertEquals(20, page.viewBinding.progressBar.progress)
        ServerAdStrategy.set(before) // later tests find the ad strategy as it was

        // the next day (the start day set back one day): day 2 opens
        PreferenceStore.putLong("startDayKey", PreferenceStore.getLong("startDayKey", 0) - Duration.ofDays(1).toMillis())
        page.finish()
        val next = Robolectric.buildActivity(BriveLinActivity::class.java, Intent(app, BriveLinActivity::class.java)).setup().get()
        settle(2)
        assertTrue(button(2, 0, next).isEnabled)
    }
}
