package screens

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import BridaTix.SignatureHelper
import com.b.w.mobile.ui.core.web.WebActivity
import com.b.w.mobile.ui.core.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private fun open(fragment: WebFragment): WebFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    // The page loads its address (not posted); back goes back in the page while it can.
    @Test
    fun loadsUrlAndGoesBackInPage() {
        val f = open(WebFragment.create("http://localhost/page"))
        val web = shadowOf(f.webController.webView)
        assertTrue(f.isWebControllerReady())
        assertNotNull(web.lastLoadedUrl)
        web.setCanGoBack(true)
        assertTrue(f.canGoBack())
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)
        assertFalse(f.canGoBack())
    }

    // Signed post data is posted rather than the address loaded.
    @Test
    fun postsData() {
        val f = open(WebFragment.create("http://localhost/page", 0, byteArrayOf(1, 2)))
        assertTrue(f.isWebControllerReady())
        assertNull(shadowOf(f.webController.webView).lastLoadedUrl)
    }

    // The page link (SignatureHelper.openWebPage, from MainActivity) opens the web page screen with its web fragment.
    @Test
    fun pageLinkOpensWebActivity() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SignatureHelper.openWebPage(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((page.supportFragmentManager.fragments.single() as WebFragment).isWebControllerReady())
    }
}
