package webbase

import android.webkit.WebView

/** The page client a [webview.WebController] loads with; its load errors go to the controller's error client. */
open class WebPageClientBase : WebViewClientBase() {

    var errorClient: WebViewClientBase? = null

    override fun onLoadError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        errorClient?.onLoadError(view, errorCode, description, failingUrl)
    }
}
