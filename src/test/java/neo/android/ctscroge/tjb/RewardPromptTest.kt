package neo.android.ctscroge.tjb

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import neo.android.ctscroge.tjb.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// MainActivity's reward prompt as the app goes to the background. A class (and process) of its own: once the process has
// been in the background, a later start in it is no cold start, as StartTest's starts are.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HiddenColorShadow::class, HiddenSpanShadow::class])
class RewardPromptTest {
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // Going to the background before the prompt's 5 s drops it, and it comes no more; once the screen is gone, so is its
    // watch on the process.
    @Test
    fun backgroundDropsTheRewardPrompt() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java) // the manifest's startup provider: the process lifecycle
        inflaterUnderHiddenServiceName() // the new user's reward dialog claims by itself; its loading dialog asks for its inflater so
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // else a hint spans a hidden string
        ShadowChoreographer.setPaused(true) // the charge tab's animations draw only as the clock is moved
        app.sendStickyBroadcast(Intent("")) // the battery state the charge tab reads (its action is a hidden string)
        val observers = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3000)
        main.pause().stop()
        idle(1000) // the process goes to the background 700 ms after its last screen stops
        main.start().resume()
        idle(5000)
        assertNull(shadowOf(app).latestPopupWindow)
        main.pause().stop().destroy()
        assertEquals(observers, (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount)
    }
}
