/*
 * Reads province data from an app asset parsed as a JSON array and exposes it as three linked
 * StateFlows. The first holds all provinces, the second the first province's cities, and the third
 * that city's areas. Each stays null until loadStations runs.
 */
package com.b.w.mob.ui.chargestation

import app.address.CityAreas
import app.address.Province2
import app.address.parseProvince
import NormeVo.AssetDecoder
import app.util.StringDecoder

import android.app.Application

import com.b.w.mobile.ui.core.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONArray
import org.json.JSONException

class ChargeStationViewModel(application: Application) : BaseViewModel(application) {
    val stations = MutableStateFlow<List<Province2>?>(null)
    val piles = MutableStateFlow<List<CityAreas?>?>(null)
    val labels = MutableStateFlow<List<String>?>(null)


    fun loadStations() {
        // Only JSONException is caught. On bad JSON the array is empty, so stations becomes an
        // empty list while piles and labels become null.
        val jsonArray: JSONArray = try {
            val json = String(
                AssetDecoder.decodeAsset(
                    getApplication(),
                    StringDecoder.decode("", "")
                )
            )
            JSONArray(json)
        } catch (e: JSONException) {
            JSONArray()
        }

        val provinces: MutableList<Province2> = mutableListOf()
        for (i in 0 until jsonArray.length()) {
            // Entries that parseProvince turns into null are dropped. A province's list index can
            // then be lower than its array index.
            val cto = parseProvince(jsonArray.optJSONObject(i).toString())
            cto?.let { provinces.add(it) }
        }

        stations.value = provinces
        // With stations [A, B], piles gets A's cities. Labels then gets the areaList of A's first
        // city.
        piles.value = stations.value?.firstOrNull()?.getCityList()
        labels.value = piles.value?.firstOrNull()?.areaList
    }
}
