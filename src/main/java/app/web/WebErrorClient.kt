/*
 * Overrides the base client's load-error hook with an empty body, discarding error details.
 */
package app.web

import webbase.WebViewClientBase
import android.webkit.WebView

internal class WebErrorClient : WebViewClientBase() {
    override fun onLoadError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}
}
