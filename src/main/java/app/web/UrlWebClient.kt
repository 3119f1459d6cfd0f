/*
 * Routes WebView navigation by loadModel and forwards page start and finish events to an optional
 * PageListener. shouldOverrideUrlLoading checks the URL prefix and the view's hit-test type. It
 * then loads the link in place, swallows it or hands it to another activity. Cases it does not
 * handle go to the base class. Every SSL error cancels the load.
 */
package app.web

import webbase.WebPageClientBase
import app.logging.Logger.AdLogger
import app.util.StringDecoder
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

class UrlWebClient(
    val loadModel: Int,
    val listener: PageListener? = null
) : WebPageClientBase() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(url)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The load is aborted on any certificate error, and no listener is notified.
        handler?.cancel()
    }


    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        url: String?
    ): Boolean {
        // A null URL or view skips all routing and goes straight to the base class.
        if (url != null && webView != null) {
            if (url.startsWith(StringDecoder.decode("", ""))) {
                val hitTestResult = webView.hitTestResult
                // Type 0 means WebView could not identify what was touched, as with script or
                // redirect navigation rather than a tapped link.
                if (hitTestResult.type != 0) {
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .info(StringDecoder.decode("", "") + hitTestResult.type)
                    // loadModel: 0 loads in this view, 1 swallows the link, 2 starts an activity for it
                    when (loadModel) {
                        // Values other than 0, 1 and 2 match no branch and fall through to the
                        // base-class call at the end.
                        0 -> {
                            AdLogger.tag(StringDecoder.decode("", ""))
                                .info(StringDecoder.decode("", "") + url)
                            webView.loadUrl(url)
                            return true
                        }
                        1 -> {
                            AdLogger.tag(StringDecoder.decode("", ""))
                                .debug(StringDecoder.decode("", "") + url)
                            return true
                        }

                        2 -> {
                            AdLogger.tag(StringDecoder.decode("", ""))
                                .debug(StringDecoder.decode("", "") + url)
                            val intent = Intent(StringDecoder.decode("", ""))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data = Uri.parse(url)
                            // True is returned only if some activity resolves the intent;
                            // otherwise control falls out of the when to the base class.
                            if (intent.resolveActivity(webView.context.packageManager) != null) {
                                webView.context.startActivity(intent)
                                return true
                            }
                        }
                    }
                } else {
                    // Prefixed navigations with hit-test type 0 load in this view whatever
                    // loadModel is.
                    AdLogger.tag(StringDecoder.decode("", ""))
                        .debug(StringDecoder.decode("", "") + url)
                    webView.loadUrl(url)
                    return true
                }
            } else {
                // URLs without the prefix are offered to another activity, and if none resolves,
                // the base class decides.
                val uri = Uri.parse(url)
                AdLogger.tag(StringDecoder.decode("", ""))
                    .debug(StringDecoder.decode("", "") + uri.toString())
                val intent = Intent(StringDecoder.decode("", ""), uri)
                if (intent.resolveActivity(webView.context.packageManager) != null) {
                    // A failure to start the activity goes to the listener, yet true is still
                    // returned, so WebView does not load the URL itself.
                    try {
                        webView.context.startActivity(intent)
                    } catch (e: Exception) {
                        listener?.onError(e)
                    }
                    return true
                }
            }
        }
        AdLogger.tag(StringDecoder.decode("", ""))
            .debug(StringDecoder.decode("", "") + url)
        // Reached for null arguments, unresolved intents and unmatched modes.
        return super.shouldOverrideUrlLoading(webView, url)
    }
}
