/*
 * Passes each ad loader event string straight to EventTracker.trackDownload.
 */
package app.util

import ad.loader.AdEventListener
import app.analytics.EventTracker

class EventReporter : AdEventListener {
    override fun onEvent(event: String) {
        EventTracker.trackDownload(event)
    }
}
