package app.activitytracking

import app.common.AppContext

object ResourceStrings {
    @JvmField
    val DEFAULT_ID: Int = 10000

    /**
     * Get a string from resources by ID.
     *
     * @param configId The resource ID.
     * @return The string value.
     */
    fun getString(configId: Int): String {
        return AppContext.requireContext()
            .getString(configId)
    }
}
