package webbase

import android.webkit.WebView
import android.webkit.WebViewClient

/** A page client that hands the page's load errors on to [onLoadError]. */
open class WebViewClientBase : WebViewClient() {

    open fun onLoadError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        onLoadError(view, errorCode, description, failingUrl)
    }
}
