package neo.android.ctscroge.tjb

import android.app.Activity
import android.os.Looper
import ad.config.AppContextHolder
import app.activitytracking.ActivityTracker
import app.util.AppInitializer
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The manifest's Application runs the start-up: the consent client reports ready, the ad layer gets the app and its config, activities are tracked.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startUpRuns() {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(AppInitializer.initState.value)
        assertTrue(AppContextHolder.appContext is App)
        assertTrue(AppContextHolder.config?.activityGetter != null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, ActivityTracker.instance.currentActivity)
    }
}
