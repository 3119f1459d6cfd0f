/*
 * Resolves the page config that lists which platforms to enable, and initializes the content
 * workshops of those platforms. Unless the cluster config marks the default strategy as in use,
 * loadStrategyConfig prefers a config held in memory or one that saveStrategy saved in the
 * preference store. Otherwise it parses the config text from the environment, caching each kind of
 * result in its own field. Every successful load runs enablePlatforms, which initializes each
 * registered workshop that has not finished both its basic and extra init. The single instance is
 * created lazily under a lock.
 */
package ad.config

import app.ads.AdWorkshopRegistry
import app.ads.config.PageConfig
import app.ads.config.pageConfigFromJson as parse
import app.logging.Logger
import storage.PreferenceStore.getInstance as getStore
import app.util.StringLookup

/**
 * Strategy manager
 */
internal class StrategyManager {
    /**
     * Preference key under which saveStrategy writes the raw strategy text and loadStrategyConfig
     * reads it back.
     */
    val strategyKey = StringLookup.decode("", "")

    /**
     * Parsed saved strategy; each successful saveStrategy replaces it.
     */
    private var cachedPlatformConfig: PageConfig? = null

    /**
     * Parsed environment config, used when the saved strategy is skipped or absent; it is never
     * cleared here.
     */
    private var cachedStrategyConfig: PageConfig? = null

    companion object {
        private val lazyInstance: Lazy<StrategyManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StrategyManager()
        }

        fun getInstance() = lazyInstance.value
    }

    /**
     * This can trigger a full load and platform init. It returns null when no config loads or the
     * code has no entry.
     */
    fun getPlatformName(platformCode: Int): String? {
        val config: PageConfig? = loadStrategyConfig()
        var name: String? = config?.platformInfo?.get(platformCode)
        Logger.withTag(StringLookup.decode("", "")).d(StringLookup.decode("", "") + name)
        return name
    }

    /**
     * Load the strategy config
     *
     * @return  null if hasn't load
     */
    fun loadStrategyConfig(): PageConfig? {
        val clusterConfig = AppContextHolder.getConfigOrDefault()
        // Try the saved strategy first if the default one is not in use
        if (!clusterConfig.isDefaultStrategy) {
            // Let's check in memory firstly
            if (cachedPlatformConfig != null) {
                // Platforms are enabled again even on a memory hit, so workshops not yet
                // initialized still get their init call.
                enablePlatforms(cachedPlatformConfig!!.contents)
                return cachedPlatformConfig
            }

            // Let's check local store
            var strategyStr = getStore().getString(strategyKey, "")
            // An empty or missing stored string falls through to the environment config.
            if (!strategyStr.isNullOrEmpty()) {
                // If parsing fails, the cache stays null and null is returned without trying the
                // environment config.
                cachedPlatformConfig = parse(strategyStr)
                enablePlatforms(cachedPlatformConfig?.contents)
                Logger.withTag(StringLookup.decode("", "")).d(StringLookup.decode("", "") + cachedPlatformConfig)
                return cachedPlatformConfig
            }
        }

        // Default content in strategy store.
        if (cachedStrategyConfig != null) {
            return cachedStrategyConfig
        }

        // A missing environment or blank text leads to the final null return.
        var inStoreContent = AppContextHolder.getConfigOrDefault().environment?.getConfigText()
        if (!inStoreContent.isNullOrEmpty()) {
            cachedStrategyConfig = parse(inStoreContent)
            enablePlatforms(cachedStrategyConfig?.contents)
            Logger.withTag(StringLookup.decode("", "")).d(StringLookup.decode("", "") + cachedStrategyConfig)
            return cachedStrategyConfig
        }
        return null
    }

    fun enablePlatforms(platformList: List<Int>?) {
        if (platformList == null) {
            return
        }
        platformList.forEach {
            // Ids with no registered content workshop are logged and skipped.
            val workshop = AdWorkshopRegistry.getContentWorkshop(it)
            if (workshop == null) {
                Logger.withTag(StringLookup.decode("", ""))
                    .e(TextAppender.appendJoined("", "", StringBuilder(), it))
                return@forEach
            }
            // Init is skipped only when both flags are true; if either is false, init runs with
            // the app context.
            if (workshop.isExtraInitDone() && workshop.isBasicInitDone()) {
                return@forEach
            }
            Logger.withTag(StringLookup.decode("", ""))
                .e(TextAppender.appendJoined("", "", StringBuilder(), it))
            workshop.init(AppContextHolder.getContext())
        }
    }

    /**
     * Parse, apply and store the strategy.
     */
    fun saveStrategy(strategy: String) {
        // Text that does not parse is logged and is neither cached nor stored, so the previous
        // strategy stays in effect.
        val config: PageConfig? = parse(strategy)
        if (config != null) {
            cachedPlatformConfig = config
            enablePlatforms(cachedPlatformConfig?.contents)
            // Storing the text lets later loads rebuild the config from the store whenever the
            // default strategy is not in use.
            getStore().putString(strategyKey, strategy)
            Logger.withTag(StringLookup.decode("", "")).d(StringLookup.decode("", "") + strategy)
        } else {
            Logger.withTag(StringLookup.decode("", "")).e(StringLookup.decode("", ""))
        }
    }
}
