package com.b.w.mobile.ui.crossword

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.response.UsageTracker
import app.common.startOfHour
import app.dao.DatabaseSeeder
import GarleLio.CellState
import GarleLio.LevelState
import GarleLio.TimesConfig
import app.util.StringDecoder
import storage.PreferenceStore
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CrosswordFragmentViewModel(application: Application) : BaseViewModel(application) {

    val configFlow = MutableStateFlow<TimesConfig?>(null)
    val acrossCountFlow = MutableStateFlow(0)
    val downCountFlow = MutableStateFlow(0)

    val clueFlow = MutableStateFlow<Pair<String, String>?>(null)
    val wordListFlow = MutableStateFlow<List<String>?>(null)
    val gridCellsFlow = MutableStateFlow<List<LevelState>?>(null)

    private val rowCount = 10
    private val columnCount = 10
    private val wordCount = 2500

    private val acrossStorageKey = StringDecoder.decode("", "")
    private val downStorageKey = StringDecoder.decode("", "")
    private val indexStorageKey = StringDecoder.decode("", "")
    private val stateStorageKey =
        StringDecoder.decode("", "")

    var currentIndex = PreferenceStore.instance().getInt(indexStorageKey, 1)
        private set
    private val refreshDelayMillis = 300


    fun applyConfig(crosswordConfig: TimesConfig) {
        configFlow.value = crosswordConfig
        acrossCountFlow.value = PreferenceStore.instance()
            .getInt("${UsageTracker.elapsedMillis.startOfHour()}$acrossStorageKey", rowCount)
        downCountFlow.value = PreferenceStore.instance()
            .getInt("${UsageTracker.elapsedMillis.startOfHour()}$downStorageKey", columnCount)
    }


    fun refreshGrid() {
        viewModelScope.launch(Dispatchers.IO) {
            // Round the current index up to the next multiple of 10 to get the last cell of its block
            val topLimit = (currentIndex / 10 + if (currentIndex % 10 == 0) 0 else 1) * 10
            gridCellsFlow.value = ((topLimit - 9)..topLimit).toList().map {
                val state = when {
                    it > currentIndex -> CellState.UNANSWERED
                    it == currentIndex -> CellState.CURRENT
                    else -> CellState.ANSWERED
                }
                LevelState(it, state, (it % (configFlow.value?.passTimes ?: 5)) == 0)
            }
            DatabaseSeeder.instance.idiomDao.findById(currentIndex).takeIf { it.isNotEmpty() }?.let {
                clueFlow.value = it[0].firstWord to it[0].secondWord
            }
            wordListFlow.value = (1..wordCount).shuffled().take(4).map {
                DatabaseSeeder.instance.wordDao.findById(it)
            }.filter { it.isNotEmpty() }.map { it[0] }
        }
    }

    fun moveToNextCell() {
        currentIndex += 1
        acrossCountFlow.value -= 1
        PreferenceStore.instance()
            .putInt("${UsageTracker.elapsedMillis.startOfHour()}$acrossStorageKey", acrossCountFlow.value)
        PreferenceStore.instance().putInt(indexStorageKey, currentIndex)
    }

    fun moveToNextRow() {
        downCountFlow.value -= 1
        acrossCountFlow.value = rowCount
        PreferenceStore.instance()
            .putInt("${UsageTracker.elapsedMillis.startOfHour()}$acrossStorageKey", acrossCountFlow.value)
        PreferenceStore.instance()
            .putInt("${UsageTracker.elapsedMillis.startOfHour()}$downStorageKey", downCountFlow.value)
    }

}
