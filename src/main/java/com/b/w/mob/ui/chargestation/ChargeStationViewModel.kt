package com.b.w.mob.ui.chargestation

import address.City
import app.address.Province
import address.parseProvince
import NormeVo.AssetDecoder
import app.util.StringDecoder

import android.app.Application

import com.b.w.mobile.ui.core.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONArray
import org.json.JSONException

class ChargeStationViewModel(application: Application) : BaseViewModel(application) {
    val stations = MutableStateFlow<List<Province>?>(null)
    val piles = MutableStateFlow<List<City>?>(null)
    val labels = MutableStateFlow<List<String>?>(null)


    fun loadStations() {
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

        val provinces: MutableList<Province> = mutableListOf()
        for (i in 0 until jsonArray.length()) {
            val cto = jsonArray.optJSONObject(i).toString().parseProvince()
            provinces.add(cto)
        }

        stations.value = provinces
        piles.value = stations.value?.firstOrNull()?.cities
        labels.value = piles.value?.firstOrNull()?.areaList
    }
}
