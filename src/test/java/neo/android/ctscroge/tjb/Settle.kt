package neo.android.ctscroge.tjb

import android.content.Context
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The main looper turned for the given seconds of its clock, 100 ms at a time with short real waits between: the
// server, Room and the ad stand-ins answer from other threads, and some of the app's delays wait in real time.
fun settle(seconds: Int) = repeat(seconds * 10) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(30)
}

// Whether the view keeps its rotation and scale over half a second of the main looper's clock: no animation drives it.
fun still(view: View) = (1..5).map {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    listOf(view.rotation, view.scaleX)
}.distinct().size == 1

// A system service asked for by a hidden (empty) name gets the layout inflater, as HomeHost answers for its own
// screens: the loading dialogs ask for their inflater so.
fun inflaterUnderHiddenServiceName() {
    @Suppress("UNCHECKED_CAST")
    val services = Class.forName("android.app.SystemServiceRegistry").getDeclaredField("SYSTEM_SERVICE_FETCHERS")
        .apply { isAccessible = true }.get(null) as MutableMap<String, Any?>
    services[""] = services[Context.LAYOUT_INFLATER_SERVICE]
}
