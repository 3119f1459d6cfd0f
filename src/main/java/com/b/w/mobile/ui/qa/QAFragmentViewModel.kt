/*
 * Keeps a persisted counter and exposes it, a supplied PassTimes config and one database record
 * through state flows. publishConfig sets the config and the current count. incrementCount saves
 * the counter, publishes it, then reloads the record for the new value.
 */
package com.b.w.mobile.ui.qa

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.passes.PassTimes
import app.qa.db.QaDatabaseProvider
import app.qa.db.QuestionAnswer
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import storage.PreferenceStore

class QAFragmentViewModel(application: Application) : BaseViewModel(application) {

    val qaSeed = 472
    val configFlow = MutableStateFlow<PassTimes?>(null)
    val countFlow = MutableStateFlow(0)
    val firstRecordFlow = MutableStateFlow<QuestionAnswer?>(null)
    val countKey = StringDecoder.decode("", "")
    /**
     * Starts at 1 when nothing is stored; only incrementCount changes it afterwards.
     */
    var count = PreferenceStore.get().getInt(countKey, 1)
        private set

    fun publishConfig(qaConfig: PassTimes) {
        configFlow.value = qaConfig
        countFlow.value = count
    }

    fun loadFirstRecord() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; an empty result leaves firstRecordFlow holding its
            // previous record.
            val items = QaDatabaseProvider.dao.findById(count)
            if (items.isNotEmpty()) {
                firstRecordFlow.value = items[0]
            }
        }
    }

    fun incrementCount() {
        // The new value is stored before it is published, so a fresh instance starts from it.
        count++
        PreferenceStore.get().putInt(countKey, count)
        countFlow.value = count
        loadFirstRecord()
    }
}
