package com.b.w.mob.ui.chargestation

import NormeVo.AssetDecoder
import android.app.Application
import app.address.Notice
import app.address.NoticeJson
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONException

/**
 * Loads the car knowledge articles from a bundled asset.
 */
class CarKnowledgeViewModel(application: Application) : BaseViewModel(application) {
    val knowledgeList = MutableStateFlow<List<Notice>?>(null)

    fun loadKnowledge() {
        val jsonArray: JSONArray = try {
            JSONArray(String(AssetDecoder.decodeAsset(getApplication<Application>(), StringDecoder.decode("", ""))))
        } catch (e: JSONException) {
            JSONArray()
        }
        knowledgeList.value = (0 until jsonArray.length()).mapNotNull {
            NoticeJson.fromJson(jsonArray.optJSONObject(it)?.toString())
        }
    }
}
