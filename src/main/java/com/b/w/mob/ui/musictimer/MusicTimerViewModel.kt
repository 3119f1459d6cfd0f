/*
 * Reads an asset through AssetDecoder, parses its bytes as UTF-8 text into a lesson list, and
 * publishes the non-null items through songs.
 */
package com.b.w.mob.ui.musictimer

import NormeVo.AssetDecoder
import android.app.Application
import app.lesson.Lesson
import app.lesson.parseLessonList
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MusicTimerViewModel(
    application: Application,
) : BaseViewModel(application) {


    /**
     * Null until loadSongs runs.
     */
    val songs = MutableStateFlow<List<Lesson>?>(null)

    fun loadSongs() {
        val data = AssetDecoder.decodeAsset(getApplication<Application>(), StringDecoder.decode("", ""))
        val list = parseLessonList(String(data, Charsets.UTF_8))
        // A null parse result or null items list leaves songs null.
        songs.value = list?.items?.filterNotNull()
    }
}
