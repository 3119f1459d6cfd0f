/*
 * Runs the lucky-draw board animation: a 3x3 grid of nine cash prizes whose highlighted cell is
 * published through selectedIndex. spin maps the requested cash amount to a board cell, converts
 * it to a position along wheelOrder, and animates a counter past four full laps to that position.
 * onAnimationUpdate turns each counter value into a board cell, and the caller's listener fires
 * once the animation ends.
 */
package com.b.w.mobile.ui.core.dialog.luckydraw

import FenneRio.CompleteListener

import FennoTia.CashConfig

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Application
import android.view.animation.AccelerateDecelerateInterpolator

import com.b.w.mobile.ui.core.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class LuckyDrawViewModel(application: Application) : BaseViewModel(application) {

    val prizes = MutableStateFlow<List<CashConfig>>(arrayListOf())

    /**
     * -1 means no cell is highlighted until the first spin update arrives.
     */
    val selectedIndex = MutableStateFlow(-1)

    // Cells of the 3x3 board in clockwise order around the centre cell (4)
    private val wheelOrder = listOf(0, 1, 2, 5, 8, 7, 6, 3)

    /**
     * Only a normal end calls completed(); start, cancel and repeat do nothing with the callback.
     */
    private class SpinEndListener(private val callback: CompleteListener) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            callback.completed()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    init {
        prizes.value = mutableListOf(
            CashConfig(2000, true),
            CashConfig(100, true),
            CashConfig(0, true),
            CashConfig(30, true),
            CashConfig(0, false),
            CashConfig(200, true),
            CashConfig(300, true),
            CashConfig(1000, true),
            CashConfig(0, true)
        )
    }

    fun onSpinResult(endCashNum: Int) {
    }

    fun spin(endCashNum: Int, luckyDrawCallback: CompleteListener) {
        val endPosition =
            if (endCashNum == 0) {
                // Board cells 2 and 8 both hold a zero prize, so a zero result lands on either one
                // at random.
                listOf(2, 8).random()
            } else {
                // For a non-zero amount, the first cell whose cash value matches is chosen, so a
                // duplicate amount always resolves to its lowest index.
                val itemType = prizes.value.find { it.getCashValue() == endCashNum }
                prizes.value.indexOf(itemType)
            }

        val orderedEndPosition = wheelOrder.indexOf(endPosition)
        // 8 cells times 4 gives 32 steps, four full laps before the stop position.
        val loops = wheelOrder.size * 4

        // Example: endCashNum 1000 is at cell 7, which is position 5 in wheelOrder, so the counter
        // runs to 37, and 37 % 8 = 5 ends on cell 7.
        val animator = ValueAnimator.ofInt(loops + orderedEndPosition)
        animator.addUpdateListener(::onAnimationUpdate)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 4000L
        animator.addListener(SpinEndListener(luckyDrawCallback))
        animator.start()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // The modulo wraps the growing counter onto a wheel position, so the highlight keeps
        // circling the board's edge.
        val index = value % wheelOrder.size
        selectedIndex.value = wheelOrder[index]
    }
}
