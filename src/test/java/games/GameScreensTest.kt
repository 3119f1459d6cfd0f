package games

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.dao.DatabaseSeeder
import app.prefill.MessageDao
import app.prefill.PrefilledDbProvider
import app.qa.db.QaDatabaseProvider
import com.b.w.mobile.ui.core.databinding.DialogCommonProgressRpBinding
import com.b.w.mobile.ui.core.dialog.BaseRPDialog
import com.b.w.mobile.ui.crossword.CrosswordFragment
import com.b.w.mobile.ui.crossword.CrosswordView
import com.b.w.mobile.ui.crossword.CrosswordFragmentViewModel
import GarleLio.TimesConfig
import com.b.w.mobile.ui.flop.FlopFragmentViewModel
import com.b.w.mobile.ui.pwheel.PrizeWheelFragmentViewModel
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import com.b.w.mobile.ui.flop.FlopActivity
import com.b.w.mobile.ui.flop.FlopFragment
import com.b.w.mobile.ui.gchat.simple.SimpleChatActivity
import com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
import com.b.w.mobile.ui.pwheel.PrizeWheelFragment
import com.b.w.mobile.ui.qa.QAFragment
import com.b.w.mobile.ui.qa.db.QADatabase
import com.tencent.mmkv.MMKV
import neo.android.ctscroge.tjb.HiddenColorShadow
import neo.android.ctscroge.tjb.HiddenSpanShadow
import neo.android.ctscroge.tjb.ServerAdStrategy
import neo.android.ctscroge.tjb.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStore
import java.time.Duration

// The games as the user plays them: each tab's fragment hosted as MainActivity hosts it, the flop and chat screens as
// their starters open them. The databases' and assets' names are hidden strings (Room refuses an empty name), so the
// shadows below open the same databases by their assets' names.
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["app.qa.db", "app.dao", "app.prefill"],
    shadows = [HiddenColorShadow::class, HiddenSpanShadow::class, GameScreensTest.NamedQa::class, GameScreensTest.NamedCrossword::class, GameScreensTest.NamedChat::class]
)
class GameScreensTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Implements(QaDatabaseProvider::class)
    class NamedQa {
        @Implementation
        fun createDatabase(context: Context) {
            QaDatabaseProvider.dao = Room.databaseBuilder(context, QADatabase::class.java, "qa").createFromAsset("question_bank.db").build().qaDao
        }
    }

    @Implements(DatabaseSeeder::class)
    class NamedCrossword {
        @Implementation
        fun initDatabases(context: Context) {
            DatabaseSeeder.idiomDao = Room.databaseBuilder(context, IdiomDatabase::class.java, "idiom").createFromAsset("crossword.db").build().idiomDao
            DatabaseSeeder.wordDao = Room.databaseBuilder(context, WordDatabase::class.java, "word").createFromAsset("crossword.db").build().wordDao
        }
    }

    @Implements(PrefilledDbProvider::class)
    class NamedChat {
        @Implementation
        fun getDatabase(): MessageDao = chat ?: Room.databaseBuilder(RuntimeEnvironment.getApplication(), MessageDatabase::class.java, "chat")
            .createFromAsset("group_chat.db").allowMainThreadQueries().build().messageDao().also { chat = it }

        companion object {
            var chat: MessageDao? = null
        }
    }

    @Before
    fun store() {
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("games", MMKV.MULTI_PROCESS_MODE))
        NamedChat.chat = null
    }

    private fun waitFor(what: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return what()
    }

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(activity.applicationInfo.theme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun rewardDialog(manager: FragmentManager) = manager.fragments.filterIsInstance<BaseRPDialog<*>>().lastOrNull()

    private fun close(dialog: BaseRPDialog<*>) {
        (dialog.binding as DialogCommonProgressRpBinding).closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A wrong answer shakes and gives no reward; the right one opens the reward dialog, and once it closes the next question shows.
    // (The right answer's mark is a hidden string, "" like the wrong answer's, so the test marks the wrong one apart as the app's strings do.)
    @Test
    fun quizAnswers() {
        val f = host(QAFragment())
        assertTrue(waitFor { f.binding.tvQuestion.text == "一年有几个季节？" })
        val answers = listOf(f.binding.btnAnswer0, f.binding.btnAnswer1)
        val wrong = answers.single { it.text == "三个" }
        wrong.tag = "wrong"
        wrong.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rewardDialog(f.childFragmentManager))
        answers.single { it.text == "四个" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        close(rewardDialog(f.childFragmentManager)!!)
        assertTrue(waitFor { f.binding.tvQuestion.text != "一年有几个季节？" && f.binding.tvQuestion.text.isNotEmpty() })
    }

    // The crossing character among the options opens the reward dialog and uses one of the round's answers; once the
    // dialog closes the answer is shown and the next level's two idioms come.
    @Test
    fun crosswordRightOption() {
        val f = host(CrosswordFragment())
        assertTrue(waitFor { f.binding.optionsList.childCount == 5 })
        assertEquals("心", f.binding.crosswordView.crossLetter)
        (0 until 5).map { f.binding.optionsList.getChildAt(it) }
            .single { it.findViewById<TextView>(neo.android.ctscroge.tjb.R.id.optionText).text == "心" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(f.getString(com.b.w.mobile.ui.crossword.R.string.crossword_across_count, 9), f.binding.countdownText.text.toString())
        close(rewardDialog(f.childFragmentManager)!!)
        assertTrue(waitFor { f.binding.crosswordView.crossLetter == "美" })
    }

    // The crossing cell holds the first character the two idioms share, at the second idiom's column and the first's row.
    @Test
    fun crossingCell() {
        val view = CrosswordView(app)
        view.setWords("心想事成", "一心一意")
        assertEquals("心", view.crossLetter)
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val cell = view.findViewById<View>(com.b.w.mobile.ui.crossword.R.id.A3ppp407pAp)
        assertEquals(listOf((view.getCellSize() + view.getCellGap()).toInt(), 0), listOf(cell.left, cell.top))
    }

    // The limits: once a crossword round's ten answers are used its options give way to the hint button, which with no
    // row skips left runs no ad; with none of the day's spins left the wheel does not turn, with no flips left a card
    // does not; neither rewards.
    @Test
    fun limitsUsedUp() {
        CrosswordFragmentViewModel(app).apply { applyConfig(TimesConfig(20, 20, 10, 5)); repeat(10) { moveToNextCell() } }
        val crossword = host(CrosswordFragment())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(crossword.binding.controlsLayout.visibility, crossword.binding.optionsList.visibility))
        // its row skips are used up too (their count is kept under the same hidden key): the hint button runs no reward ad
        val strategy = ServerAdStrategy.rewardAds(2000)
        crossword.binding.hintButton.performClick()
        settle(5)
        ServerAdStrategy.set(strategy)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        PrizeWheelFragmentViewModel(app).apply { while (spinsLeft.value > 0) spin() }
        val wheel = host(PrizeWheelFragment())
        wheel.binding.btnSpin.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(rewardDialog(wheel.childFragmentManager))
        assertEquals(0, wheel.viewModel.spinsLeft.value)
        FlopFragmentViewModel(app).apply { while (flopCountFlow.value > 0) decrementFlopCount() }
        val flop = Robolectric.buildActivity(FlopActivity::class.java, Intent(app, FlopActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val f = flop.supportFragmentManager.fragments.single() as FlopFragment
        f.binding.recycler.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(rewardDialog(f.childFragmentManager))
        assertEquals("0", f.binding.counter.text.toString())
    }

    // Flop, as MainActivity opens it: a tapped card turns, uses one of the day's flips and opens the reward dialog; once
    // rewarded and closed, the auto switch turns the next card, with its own reward dialog.
    @Test
    fun flopCardRewardsAndAutoFlips() {
        val activity = Robolectric.buildActivity(FlopActivity::class.java, Intent(app, FlopActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val f = activity.supportFragmentManager.fragments.single() as FlopFragment
        f.binding.recycler.getChildAt(0).performClick()
        assertTrue(waitFor { rewardDialog(f.childFragmentManager) != null })
        assertEquals("29", f.binding.counter.text.toString())
        val first = rewardDialog(f.childFragmentManager)!!
        first.rewardListener!!.onReward()
        close(first)
        assertTrue(waitFor { f.binding.counter.text.toString() == "28" })
        assertTrue(rewardDialog(f.childFragmentManager) !== first)
    }

    // A spin uses one of the day's spins; when the wheel stops a point is won with the reward dialog, and the first box,
    // now open, rewards once more and stays opened.
    @Test
    fun wheelSpinAndBox() {
        val f = host(PrizeWheelFragment())
        f.binding.btnSpin.performClick()
        assertTrue(waitFor { rewardDialog(f.childFragmentManager) != null })
        assertEquals(f.getString(com.b.w.mobile.ui.core.R.string.prize_wheel_spins_left, 4), f.binding.btnSpin.text.toString())
        assertEquals(listOf(1, 0, 0, 0), f.viewModel.boxes.value.map { it.status })
        close(rewardDialog(f.childFragmentManager)!!)
        f.binding.rvTreasureBoxes.getChildAt(0).findViewById<View>(neo.android.ctscroge.tjb.R.id.boxImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rewardDialog(f.childFragmentManager)!!.rewardListener!!.onReward()
        assertEquals(listOf(2, 0, 0, 0), f.viewModel.boxes.value.map { it.status })
    }

    // The group chat, opened as its list opens it, plays its script; the red packet opens the reward dialog, and the
    // reward opens the packet (type 6 in the script).
    @Test
    fun chatRedPacket() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SimpleChatActivity.start("chat", 0, 0, from)
        // The extras' keys are hidden strings, all "" here, so the last (an Int) stands where the title should: put it back.
        val intent = shadowOf(from).nextStartedActivity.putExtra("", "chat")
        val chat = Robolectric.buildActivity(SimpleChatActivity::class.java, intent).setup().get()
        val list = chat.findViewById<RecyclerView>(com.b.w.mobile.ui.gchat.R.id.recyclerView)
        assertTrue(waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(com.b.w.mobile.ui.gchat.R.id.actionButton).visibility == View.VISIBLE } })
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(com.b.w.mobile.ui.gchat.R.id.actionButton) }
            .first { it.visibility == View.VISIBLE }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rewardDialog(chat.supportFragmentManager)!!.rewardListener!!.onReward()
        assertTrue(waitFor { NamedChat.chat!!.getMessageById(3).single().type == 6 })
    }
}
