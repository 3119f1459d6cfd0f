package webbase

import android.webkit.WebChromeClient

/** The chrome client (title, file chooser) a [webview.WebController] loads with. */
open class WebChromeClientBase : WebChromeClient()
