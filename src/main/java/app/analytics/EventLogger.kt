/*
 * Declares twelve tracking methods that share one shape: an action string plus an optional map of
 * extra parameters, so a caller can pass only the action.
 */
package app.analytics

interface EventLogger {
    /**
     * Overrides inherit this null default and cannot declare their own, so each implementation
     * receives null whenever a caller omits the map.
     */
    fun trackScreen(action: String, customParams: Map<String, Any>? = null)
    fun trackClick(action: String, customParams: Map<String, Any>? = null)
    fun trackError(action: String, customParams: Map<String, Any>? = null)
    fun trackPurchase(action: String, customParams: Map<String, Any>? = null)
    fun trackLogin(action: String, customParams: Map<String, Any>? = null)
    fun trackSignup(action: String, customParams: Map<String, Any>? = null)
    fun trackShare(action: String, customParams: Map<String, Any>? = null)
    fun trackPause(action: String, customParams: Map<String, Any>? = null)
    fun trackView(action: String, customParams: Map<String, Any>? = null)
    fun trackStart(action: String, customParams: Map<String, Any>? = null)
    fun trackEnd(action: String, customParams: Map<String, Any>? = null)
    fun trackCustom(action: String, customParams: Map<String, Any>? = null)
}
