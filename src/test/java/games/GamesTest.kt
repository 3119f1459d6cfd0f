package games

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flop.FlopState
import app.flop.IndexListener
import app.flop.SlotState
import com.b.w.mobile.ui.flop.FlopAdapter
import com.b.w.mobile.ui.flop.FlopFragmentViewModel
import com.b.w.mobile.ui.pwheel.PrizeWheelFragmentViewModel
import com.b.w.mobile.ui.crossword.CrosswordFragmentViewModel
import GarleLio.CellState
import GarleLio.TimesConfig
import androidx.room.Room
import app.dao.DatabaseSeeder
import app.qa.db.QaDatabaseProvider
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
import com.b.w.mobile.ui.qa.QAFragmentViewModel
import com.b.w.mobile.ui.qa.db.QADatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PreferenceStore
import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import android.content.Intent
import androidx.startup.InitializationProvider
import app.activitytracking.Config as RemoteConfig
import app.activitytracking.IntervalStyles
import app.activitytracking.RemoteConfigManager
import app.activitytracking.StyleItem
import app.ads.background.SceneEventHandler
import app.common.AppContext
import app.firsttask.AdRecord
import app.firsttask.FirstTaskReward
import app.login.LoginCallback
import app.login.UserManager
import app.task.TaskManager
import app.task.model.TaskConfig
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.nio.file.Paths

// The games' prefilled databases are opened the way their providers open them (the asset and database
// names in the code are hidden strings, so the tests name them) and read through the Room _Impls.
@RunWith(RobolectricTestRunner::class)
class GamesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun store() {
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("games", MMKV.MULTI_PROCESS_MODE))
    }

    // A crossword level holds two four-character idioms that cross on a shared character; the word bank
    // serves the 2500 option ids the view model draws from.
    @Test
    fun crosswordLevelAndWordBank() {
        DatabaseSeeder.idiomDao = Room.databaseBuilder(app, IdiomDatabase::class.java, "idiom")
            .createFromAsset("crossword.db").allowMainThreadQueries().build().idiomDao
        DatabaseSeeder.wordDao = Room.databaseBuilder(app, WordDatabase::class.java, "word")
            .createFromAsset("crossword.db").allowMainThreadQueries().build().wordDao
        val level = DatabaseSeeder.instance.idiomDao.findById(1).single()
        assertEquals(4, level.firstWord.length)
        assertTrue(level.firstWord.any { it in level.secondWord })
        assertEquals(1, DatabaseSeeder.instance.wordDao.findById(2500).single().length)
        assertTrue(DatabaseSeeder.instance.wordDao.findById(2501).isEmpty())
    }

    // A spin uses one of the day's spins; each point won opens the next box (1..4 points), a claimed box stays opened.
    @Test
    fun prizeWheelSpinAndBoxes() {
        val vm = PrizeWheelFragmentViewModel(app)
        assertEquals(listOf(0, 0, 0, 0), vm.boxes.value.map { it.status })
        vm.spin()
        assertEquals(4, vm.spinsLeft.value)
        vm.addPoint()
        assertEquals(listOf(1, 0, 0, 0), vm.boxes.value.map { it.status })
        vm.claimBox(1)
        vm.addPoint()
        assertEquals(listOf(2, 1, 0, 0), vm.boxes.value.map { it.status })
    }

    // A crossword round: the level strip around the current level (every fifth a reward level), the clue
    // from the idiom bank, four options from the word bank; a right answer moves to the next level.
    @Test
    fun crosswordAnswerMovesOn() = runBlocking {
        DatabaseSeeder.idiomDao = Room.databaseBuilder(app, IdiomDatabase::class.java, "idiom2")
            .createFromAsset("crossword.db").build().idiomDao
        DatabaseSeeder.wordDao = Room.databaseBuilder(app, WordDatabase::class.java, "word2")
            .createFromAsset("crossword.db").build().wordDao
        val vm = CrosswordFragmentViewModel(app)
        vm.applyConfig(TimesConfig(20, 20, 10, 5))
        vm.refreshGrid()
        val options = withTimeout(5000) { vm.wordListFlow.first { it != null } }!!
        assertEquals(4, options.size)
        val cells = vm.gridCellsFlow.value!!
        assertEquals((1..10).toList(), cells.map { it.levelInt })
        assertEquals(CellState.CURRENT, cells[0].levelStatus)
        assertEquals(listOf(5, 10), cells.filter { it.reward }.map { it.levelInt })
        assertEquals(4, vm.clueFlow.value!!.first.length)
        vm.moveToNextCell()
        assertEquals(2, vm.currentIndex)
        assertEquals(9, vm.acrossCountFlow.value)
        vm.moveToNextRow()
        assertEquals(9, vm.downCountFlow.value)
        assertEquals(10, vm.acrossCountFlow.value)
    }

    // The day's flips count down from 30 and are kept for the rest of the day.
    @Test
    fun flopCountsTheDaysFlips() {
        val vm = FlopFragmentViewModel(app)
        assertEquals(30, vm.flopCountFlow.value)
        vm.decrementFlopCount()
        assertEquals(29, FlopFragmentViewModel(app).flopCountFlow.value)
    }

    // The day's flips, spins, points and crossword rounds are kept under the day: the next day starts them afresh
    // (the level reached stays). The app's clock is instrumented here so that the test can move it on a day.
    @Test
    @Config(instrumentedPackages = ["app.api.response"])
    fun dailyCountsResetNextDay() {
        FlopFragmentViewModel(app).decrementFlopCount()
        PrizeWheelFragmentViewModel(app).apply { spin(); addPoint(); claimBox(1) }
        CrosswordFragmentViewModel(app).apply { applyConfig(TimesConfig(20, 20, 10, 5)); moveToNextCell(); moveToNextRow() }
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 24 * 3600 * 1000L)
        assertEquals(30, FlopFragmentViewModel(app).flopCountFlow.value)
        val wheel = PrizeWheelFragmentViewModel(app)
        assertEquals(listOf(5, 0, 30), listOf(wheel.spinsLeft.value, wheel.points.value, wheel.chances.value))
        assertEquals(listOf(0, 0, 0, 0), wheel.boxes.value.map { it.status })
        val crossword = CrosswordFragmentViewModel(app).apply { applyConfig(TimesConfig(20, 20, 10, 5)) }
        assertEquals(listOf(10, 10, 2), listOf(crossword.acrossCountFlow.value, crossword.downCountFlow.value, crossword.currentIndex))
    }

    // Plugging in reaches the recall handler through the app's event bus (the broadcast the start registers for),
    // which posts the configured style's custom notification and starts that style's cooldown. The scene names
    // are hidden (empty) strings, so the style's scene is one too.
    @Test
    fun recallNotificationPosted() {
        val style = StyleItem("a", null, 0, 1, "t", listOf(""), listOf("title"), listOf("text"))
        RemoteConfigManager::class.java.getDeclaredField("config").apply { isAccessible = true }
            .set(RemoteConfigManager, RemoteConfig(true, false, null, null, 0, null, IntervalStyles(0, listOf(style)), null))
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the manifest's startup provider, which Robolectric does not start
        shadowOf(Looper.getMainLooper()).idle()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        assertTrue(SceneEventHandler.recallTimestamps.getValue("a") > 0)
    }

    // A reported ad task adds its reward locally at once, and the server's amount for it comes back on the bus.
    @Test
    fun taskReportAddsItsReward() {
        AppContext.init(app)
        val server = AppServer(0, Paths.get("stubs/server/server.properties")).start()
        System.setProperty("server.url", server.url())
        UserManager.userInfoFlow.value = null // no user yet, as in a new process (the object outlives earlier tests)
        try {
            runBlocking {
                UserManager.login(this, 1, "wx-code", object : LoginCallback {
                    override fun onSuccess() {}
                    override fun onFailure() {}
                })
            }
            var reward: FirstTaskReward? = null
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .register<FirstTaskReward>(FirstTaskReward::class.java.name, false) { reward = it }
            val before = WalletWithdrawManager.amountFlow.value
            TaskManager.report("task-1", AdRecord("u", 1, 2, "ad", 100L, 30L))
            assertEquals(before + TaskConfig.getRewardForCount(0), WalletWithdrawManager.amountFlow.value)
            val until = System.currentTimeMillis() + 10000
            while (reward == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(FirstTaskReward(200, "task-1", 100), reward)
        } finally {
            server.stop()
            System.clearProperty("server.url")
        }
    }
}
