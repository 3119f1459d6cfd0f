package app.util

import ad.loader.AdEventListener
import analytics.EventTracker

class EventReporter : AdEventListener {
    override fun onEvent(event: String) {
        EventTracker.trackEvent(event)
    }
}
