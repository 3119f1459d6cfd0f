package app.activitytracking

import android.app.Application
import android.content.Context
import coil.ImageLoader

/**
 * This interface can be used to organize module initialization tasks.
 */
interface ModuleInitializer {
    /**
     * Load the config
     */
    fun createConfig(context: Context): ImageLoader


    fun initialize(application: Application)

    /**
     * Teardown the module
     */
    fun teardown(application: Application)
}
