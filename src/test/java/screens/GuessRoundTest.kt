package screens

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.main.GuessFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GuessRoundTest {

    // A round: the answer shows on request, the next question clears it; 16 pairs go round.
    @Test
    fun answerThenNextQuestion() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(activity.applicationInfo.theme)
        val f = GuessFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(16, f.viewModel.items.size)
        f.binding.tvShowAnswer.performClick()
        assertEquals(f.viewModel.items[0].answer, f.binding.tvAnswer.text.toString())
        f.binding.tvNextQuestion.performClick()
        assertEquals(1, f.currentIndex)
        assertEquals("", f.binding.tvAnswer.text.toString())
        assertEquals(f.viewModel.items[1].question, f.binding.tvQuestion.text.toString())
    }
}
