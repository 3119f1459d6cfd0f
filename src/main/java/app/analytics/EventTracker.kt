/*
 * Forwards analytics events to AdReportClient.report and then to an optional listener. Each track
 * method passes its action, timing, custom parameters and previous-report flag through unchanged,
 * adding a second argument computed by StringDecoder.decode on every call. The listener is
 * notified only after report returns and only while it is set, and each method calls a listener
 * method whose name can differ from its own. Because this is a singleton object, the listener
 * field is shared by all callers.
 */
package app.analytics

import reflect.marker.AdReportClient
import app.util.StringDecoder

object EventTracker {

    // Optional listener notified after each event has been reported.
    var listener: EventLogger? = null

    /**
     * Defaults are takeTime 0, null parameters and no previous report; the listener then gets
     * trackStart with the same action and parameters, and a null listener skips that step.
     */
    fun trackImpression(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackStart(action, customParams)
    }

    /**
     * Reports the same way, then notifies the listener through trackView.
     */
    fun trackScreen(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackView(action, customParams)
    }

    /**
     * After reporting, the listener receives trackLogin.
     */
    fun trackClick(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackLogin(action, customParams)
    }

    /**
     * After reporting, the listener receives trackEnd.
     */
    fun trackError(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackEnd(action, customParams)
    }

    /**
     * After reporting, the listener receives trackError.
     */
    fun trackTiming(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackError(action, customParams)
    }

    /**
     * After reporting, the listener receives trackClick.
     */
    fun trackPurchase(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackClick(action, customParams)
    }

    /**
     * After reporting, the listener receives trackShare.
     */
    fun trackLogin(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackShare(action, customParams)
    }

    /**
     * After reporting, the listener receives trackSignup.
     */
    fun trackShare(action:  String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackSignup(action, customParams)
    }

    /**
     * After reporting, the listener receives trackPurchase.
     */
    fun trackSearch(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackPurchase(action, customParams)
    }

    /**
     * After reporting, the listener receives trackPause.
     */
    fun trackLogout(action:  String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackPause(action, customParams)
    }

    /**
     * After reporting, the listener receives trackCustom.
     */
    fun trackDownload(action:  String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        listener?.trackCustom(action, customParams)
    }

    fun trackRefresh(action: String, takeTime: Long = 0L, customParams: Map<String, Any>? = null, needReportPrevious: Boolean = false) {
        AdReportClient.report(action, StringDecoder.decode("", ""), takeTime, customParams, needReportPrevious)
        // This calls the listener's trackScreen, not this object's, so the event is reported once.
        listener?.trackScreen(action, customParams)
    }

}
