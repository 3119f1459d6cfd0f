/*
 * Chrome client that passes each received page title to an optional PageListener after the base
 * class handles it.
 */
package app.web

import webbase.WebChromeClientBase
import android.webkit.WebView

class WebTitleClient(
    val listener: PageListener? = null
) : WebChromeClientBase() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        listener?.onTitleReceived(title)
    }
}
