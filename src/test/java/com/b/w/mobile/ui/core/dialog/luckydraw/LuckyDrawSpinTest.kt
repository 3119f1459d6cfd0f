package com.b.w.mobile.ui.core.dialog.luckydraw

import FenneRio.CompleteListener
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyDrawSpinTest {

    // Spins the wheel for a result and returns the cash of the cell it stops on.
    private fun spinTo(cash: Int): Int {
        val viewModel = LuckyDrawViewModel(RuntimeEnvironment.getApplication())
        var done = false
        viewModel.spin(cash, object : CompleteListener {
            override fun completed() {
                done = true
            }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(true, done)
        return viewModel.prizes.value[viewModel.selectedIndex.value].getCashValue()
    }

    @Test
    fun spinStopsOnTheWonAmount() {
        assertEquals(1000, spinTo(1000))
    }

    @Test
    fun losingSpinStopsOnAnEmptyCell() {
        repeat(12) { assertEquals(0, spinTo(0)) }
    }
}
