package screens

import android.app.Application
import android.webkit.WebView
import app.web.UrlWebClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class PageLinkTest {

    private fun tap(loadModel: Int): WebView {
        val web = WebView(RuntimeEnvironment.getApplication())
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "x"))
        assertTrue(UrlWebClient(loadModel).shouldOverrideUrlLoading(web, "http://localhost/next"))
        return web
    }

    // A tapped link opens in the page in mode 0 and is swallowed in mode 1.
    @Test
    fun tappedLinkFollowsLoadModel() {
        assertEquals("http://localhost/next", shadowOf(tap(0)).lastLoadedUrl)
        assertNull(shadowOf(tap(1)).lastLoadedUrl)
    }
}
