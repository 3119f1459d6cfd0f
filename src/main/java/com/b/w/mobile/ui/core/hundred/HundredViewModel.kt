/*
 * Holds two state flows for a week view: a fixed list of decoded labels and seven CalendarDay
 * cells numbered 1 to 7, all starting at state 0. refreshCells rebuilds the cells from
 * CycleTracker's flip history and count of done days, then replaces the flow value. Nothing in
 * this class writes to labelsFlow, so labelsState keeps its first list.
 */
package com.b.w.mobile.ui.core.hundred

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.util.StringDecoder.decode
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import period.tracker.CalendarDay
import period.tracker.CycleTracker

class HundredViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first read, and labelsFlow reads it through labelList while the ViewModel is being
     * constructed.
     */
    private val labels: List<String> by lazy {
        listOf(
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", ""), decode("", ""),
            decode("", ""), decode("", "")
        )
    }
    val labelList: List<String> get() = labels

    private val labelsFlow = MutableStateFlow<List<String>>(labelList)
    val labelsState: MutableStateFlow<List<String>> get() = labelsFlow

    private val cells = listOf(
        CalendarDay(1, decode("", ""), 0),
        CalendarDay(2, decode("", ""), 0),
        CalendarDay(3, decode("", ""), 0),
        CalendarDay(4, decode("", ""), 0),
        CalendarDay(5, decode("", ""), 0),
        CalendarDay(6, decode("", ""), 0),
        CalendarDay(7, decode("", ""), 0)
    )

    private val _cells = MutableStateFlow<List<CalendarDay>>(cells)
    val cellsState: MutableStateFlow<List<CalendarDay>> get() = _cells
    /**
     * Each call computes the cell states again from the base cells, so the result depends only on
     * the current history and done-day count.
     */
    fun refreshCells() {
        // Runs in viewModelScope on Dispatchers.IO, so the work is tied to the ViewModel's
        // lifetime and its result reaches the UI only through _cells.
        viewModelScope.launch(Dispatchers.IO) {
            val savedDigits = CycleTracker.parseFlipHistory()
            // Starts from it.copy() of each base cell and sets state only on those copies.
            val updated = cells.map { it.copy() }
            if (savedDigits.isNotEmpty()) for (n in savedDigits) {
                // Day numbers count from 1, so history entry 3 marks updated[2] as state 2.
                val day = n.toInt()
                updated[day - 1].state = 2
            }
            // The next day is one past the done days. For example, 2 done days gives curIndex 3,
            // and cell 3 becomes state 1 unless it is already in the history. A count of 7 or more
            // gives an index outside 1..7, so no cell gets state 1.
            val curIndex = CycleTracker.doneFlipDays() + 1
            if (curIndex in 1..7 && !savedDigits.contains(curIndex)) {
                updated[curIndex - 1].state = 1
            }
            // Assigning a new list emits it to cellsState collectors.
            _cells.value = updated
        }
    }
}
