package webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import org.json.JSONObject
import webbase.WebChromeClientBase
import webbase.WebPageClientBase
import webbase.WebViewClientBase

/** A WebView put into a fragment's container, with its clients, JavaScript objects, lifecycle and back handling. */
class WebController private constructor(val webView: WebView) {

    enum class SecurityMode { STRICT_CHECK }

    var isReady = false
        private set

    /** The page's JavaScript objects, by name. */
    val echo = Echo()

    val lifecycle = Lifecycle()

    inner class Echo {
        fun put(name: String, value: Any) = webView.addJavascriptInterface(value, name)
    }

    inner class Lifecycle {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    inner class JsBridge {
        /** Calls the page's function [method] with the given string arguments. */
        fun callJs(method: String, vararg args: String) {
            webView.evaluateJavascript(method + args.joinToString(",", "(", ")") { JSONObject.quote(it) }, null)
        }
    }

    fun jsBridge() = JsBridge()

    fun prepare(): WebController = this

    fun loadUrl(url: String?): WebController {
        webView.loadUrl(url.orEmpty())
        isReady = true
        return this
    }

    /** Posts [data] to [url]. */
    fun loadData(url: String?, data: ByteArray): WebController {
        webView.postUrl(url.orEmpty(), data)
        isReady = true
        return this
    }

    /** Goes back in the page if it can. */
    fun handleBackPressed(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    class Builder(private val fragment: Fragment) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var defaults = false
        private var chromeClient: WebChromeClientBase? = null
        private var pageClient: WebPageClientBase? = null
        private var errorClient: WebViewClientBase? = null
        private var securityMode: SecurityMode? = null
        private val jsObjects = LinkedHashMap<String, Any>()

        fun into(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply { this.parent = parent; this.params = params }
        fun withDefaults() = apply { defaults = true }
        fun titleClient(client: WebChromeClientBase) = apply { chromeClient = client }
        fun urlClient(client: WebPageClientBase) = apply { pageClient = client }
        fun errorClient(client: WebViewClientBase) = apply { errorClient = client }
        fun securityMode(mode: SecurityMode) = apply { securityMode = mode }
        fun putParam(name: String, value: Any) = apply { jsObjects[name] = value }

        fun build(): WebController {
            val webView = WebView(fragment.requireContext())
            if (defaults) {
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
            }
            if (securityMode == SecurityMode.STRICT_CHECK) webView.settings.allowFileAccess = false
            chromeClient?.let { webView.webChromeClient = it }
            pageClient?.let { it.errorClient = errorClient; webView.webViewClient = it }
            parent?.addView(webView, params)
            val controller = WebController(webView)
            jsObjects.forEach { (name, value) -> controller.echo.put(name, value) }
            return controller
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)
    }
}
