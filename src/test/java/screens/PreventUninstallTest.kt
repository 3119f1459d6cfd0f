package screens

import android.provider.Settings
import com.b.w.mobile.ui.core.about.PreventUninstallActivity
import com.b.w.mobile.ui.core.web.WebActivity
import neo.android.ctscroge.tjb.HiddenColorShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HiddenColorShadow::class])
class PreventUninstallTest {

    // The page's buttons: the web page or the app's settings open, and the page closes; keeping the app just closes it.
    @Test
    fun buttonsOpenAndClose() {
        val web = Robolectric.buildActivity(PreventUninstallActivity::class.java).setup().get()
        web.viewBinding.webButton.performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)
        assertTrue(web.isFinishing)
        val settings = Robolectric.buildActivity(PreventUninstallActivity::class.java).setup().get()
        settings.viewBinding.settingsButton.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).nextStartedActivity.action)
        assertTrue(settings.isFinishing)
        val keep = Robolectric.buildActivity(PreventUninstallActivity::class.java).setup().get()
        keep.viewBinding.confirmButton.performClick()
        assertTrue(keep.isFinishing)
    }
}
