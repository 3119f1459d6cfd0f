package app.activitytracking

import app.context.AppContexts

object ResourceStrings {
    @JvmField
    val DEFAULT_ID: Int = 10000

    /**
     * Get a string from resources by ID.
     *
     * @param configId The resource ID.
     * @return The string value.
     */
    fun getString2(configId: Int): String {
        return AppContexts.getInstance()
            .getContext()
            .getString(configId)
    }
}
