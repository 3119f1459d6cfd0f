/*
 * Gives the SDK a static entry point. Setup and strategy changes go to the LazyProxy instance,
 * while platform registration and ad loader lookup go to AdWorkshopRegistry.
 */
package ad.config

import android.app.Application
import app.ads.AdWorkshopRegistry
import app.ads.AdLoader
import app.init.AppInitializer

object SdkFacade {
    /**
     * Set by the first init call; later calls return before reaching LazyProxy, so only the first
     * application and config take effect.
     */
    private var initialized = false

    @JvmStatic
    fun init(application: Application, clusterConfig: AdConfig) {
        if (initialized) {
            return
        }
        initialized = true

        LazyProxy.getInstanceLazy().init(application, clusterConfig)
    }

    @JvmStatic
    fun applyStrategy(strategy: String) {
        LazyProxy.getInstanceLazy().applyStrategy(strategy)
    }

    fun registerContent(platformId: Int, contentWorkshop: AppInitializer) {
        AdWorkshopRegistry.registerContent(platformId, contentWorkshop)
    }

    fun registerAd(platformId: Int, adWorkshop: AdLoader) {
        AdWorkshopRegistry.registerAd(platformId, adWorkshop)
    }

    fun getAd(platformId: Int): AdLoader? {
        return AdWorkshopRegistry.getAdWorkshop(platformId)
    }
}
