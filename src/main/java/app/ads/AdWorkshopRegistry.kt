/*
 * A process-wide registry that maps platform ids to ad loaders and content initializers in
 * concurrent maps. Registration keeps the first entry for each id, and lookups accept a null id.
 */
package app.ads

import app.init.AppInitializer
import java.util.concurrent.ConcurrentHashMap

object AdWorkshopRegistry {
    val adWorkshops =
        ConcurrentHashMap<Int, AdLoader>()
    val contentWorkshops =
        ConcurrentHashMap<Int, AppInitializer>()

    fun registerContent(platformId: Int, contentWorkshop: AppInitializer) {
        if (!contentWorkshops.containsKey(platformId)) {
            contentWorkshops[platformId] = contentWorkshop
        }
    }

    fun registerAd(platformId: Int, adWorkshop: AdLoader) {
        if (!adWorkshops.containsKey(platformId)) {
            adWorkshops[platformId] = adWorkshop
        }
    }

    fun initAll() {
        // Calls onLoaded in the order 1002, 1001, 1003, and skips any of these ids that has no
        // registered loader.
        adWorkshops[1002]?.onLoaded()
        adWorkshops[1001]?.onLoaded()
        adWorkshops[1003]?.onLoaded()
    }

    fun getContentWorkshop(platformId: Int?): AppInitializer? {
        // A null id returns null without reading the map.
        return platformId?.let { contentWorkshops[it] }
    }

    fun getAdWorkshop(platformId: Int?): AdLoader? {
        return platformId?.let { adWorkshops[it] }
    }
}
