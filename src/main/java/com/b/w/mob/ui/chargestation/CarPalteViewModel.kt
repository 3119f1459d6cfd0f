/*
 * Reads a bundled asset, parses it as a JSON array and turns each element into a Province through
 * ProvinceJson, then publishes the result in plates. plates stays null until loadPlates runs.
 */
package com.b.w.mob.ui.chargestation

import android.app.Application

import app.address.Province
import app.address.ProvinceJson

import NormeVo.AssetDecoder.decodeAsset

import app.util.StringDecoder.decode

import com.b.w.mobile.ui.core.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONArray
import org.json.JSONException

/**
 * Loads the province plate list from a bundled asset.
 */
class CarPalteViewModel(application: Application) : BaseViewModel(application) {
    val plates = MutableStateFlow<List<Province>?>(null)
    fun loadPlates() {
        val jsonArray: JSONArray = try {
            val data = decodeAsset(getApplication<Application>(), decode("", ""))
            JSONArray(String(data))
        } catch (e: JSONException) {
            // Malformed JSON yields an empty array, so plates becomes an empty list rather than
            // staying null.
            JSONArray()
        }
        val range = 0 until jsonArray.length()
        val list = mutableListOf<Province>()
        range.forEach {
            // Elements for which ProvinceJson returns null are skipped.
            ProvinceJson.fromJson(jsonArray.optJSONObject(it).toString())?.let(list::add)
        }
        plates.value = list
    }
}
