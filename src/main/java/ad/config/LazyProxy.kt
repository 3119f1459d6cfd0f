package ad.config

import android.app.Application

// What SdkFacade hands on to: keeps the app context and ad config for the ad code, applies fetched strategies
class LazyProxy private constructor() {

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LazyProxy() }

        @JvmStatic
        fun getInstanceLazy(): LazyProxy = instance
    }

    fun init(application: Application, config: AdConfig) {
        AppContextHolder.appContext = application
        AppContextHolder.config = config
    }

    fun applyStrategy(strategy: String) {
        StrategyManager.getInstance().saveStrategy(strategy)
    }
}
