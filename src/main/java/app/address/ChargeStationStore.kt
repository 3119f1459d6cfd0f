/*
 * Keeps an in-memory list of charge stations, loaded once on first use from a JSON array in
 * PreferenceStore. Every add or remove rewrites the whole array back to the store, and every
 * access goes through stationList, which triggers the load.
 */
package app.address

import storage.PreferenceStore
import app.util.StringDecoder
import org.json.JSONArray
import org.json.JSONException

object ChargeStationStore {

    private val stationsKey: String = StringDecoder.decode("", "")

    private val stationsLazy = lazy {
        val json = PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), "")
        // Empty or unreadable stored text falls back to an empty array, so the first run starts
        // with no stations.
        val array = try {
            JSONArray(json)
        } catch (e: JSONException) {
            JSONArray()
        }

        val list = mutableListOf<ChargeStation?>()
        for (i in 0 until array.length()) {
            list.add(parseChargeStation(array.optJSONObject(i).toString()))
        }

        list
    }

    private val stationList: MutableList<ChargeStation?>
        get() = stationsLazy.value

    fun addStation(station: ChargeStation) {
        stationList.add(station)

        val array = JSONArray()
        for (item in stationList) {
            array.put(item?.toJson())
        }

        PreferenceStore.getInstance().putString(stationsKey, array.toString())
    }

    fun removeStation(station: ChargeStation) {
        // Matching uses ChargeStation.equals, so the first entry with the same name, address and
        // phone goes, whatever its collect flag.
        stationList.remove(station)

        val array = JSONArray()
        for (item in stationList) {
            array.put(item?.toJson())
        }

        PreferenceStore.getInstance().putString(stationsKey, array.toString())
    }

    /**
     * Returns the live list itself, so later adds and removes show through it.
     */
    fun getStations(): List<ChargeStation?> {
        return stationList
    }

    fun hasStation(station: ChargeStation): Boolean {
        return stationList.contains(station)
    }
}
