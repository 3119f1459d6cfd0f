/*
 * Hosts a web page in a fragment. The companion's create packs a url, a load mode and optional raw
 * page bytes into arguments, and initViews reads them back to build a WebController in the
 * binding's container and load either the bytes or the url. The fragment is the PageListener for
 * the title and url clients, and it forwards page events to an optional outer listener only while
 * resumed. webController is lateinit and is set at the end of initViews, so the lifecycle forwards
 * and helpers check isInitialized first. Subclasses can supply the url and extra controller params
 * through getUrl and getExtraParams.
 */
package com.b.w.mobile.ui.core.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.databinding.FragmentWebBinding
import app.util.StringDecoder
import app.web.PageListener
import app.web.UrlWebClient
import app.web.WebErrorClient
import app.web.WebTitleClient
import webview.WebController

open class WebFragment : BaseFragment<FragmentWebBinding>(), PageListener {

    companion object {
        @JvmStatic
        fun create(url: String, loadModel: Int = 0, byteArray: ByteArray? = null) = WebFragment().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), url)
                putInt(StringDecoder.decode("", ""), loadModel)
                putByteArray(StringDecoder.decode("", ""), byteArray)
            }
        }
    }

    lateinit var webController: WebController
    private var webPageListener: PageListener? = null

    override fun onError(e: Exception) {
        // Events that arrive while the fragment is not resumed are dropped, not queued.
        if (isResumed) {
            webPageListener?.onError(e)
        }
    }

    override fun onPageFinished(url: String?) {
        if (isResumed) {
            webPageListener?.onPageFinished(url)
        }
    }

    override fun onTitleReceived(title: String?) {
        if (isResumed) {
            webPageListener?.onTitleReceived(title)
        }
    }

    override fun onPageStarted(url: String?) {
        if (isResumed) {
            webPageListener?.onPageStarted(url)
        }
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    @CallSuper
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    @CallSuper
    override fun initViews() {
        // A url from an overriding getUrl wins over the one stored by create; both may be null,
        // and that null is passed on to loading.
        val url = getUrl() ?: arguments?.getString(StringDecoder.decode("", ""))
        // Missing arguments give 0, the same as create's default.
        val loadModel = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        val html = arguments?.getByteArray(StringDecoder.decode("", ""))

        val controller = WebController.with(this)
            .into(binding.container, FrameLayout.LayoutParams(-1, -1))
            .withDefaults()
            .titleClient(WebTitleClient(this))
            .urlClient(UrlWebClient(loadModel, this))
            .errorClient(WebErrorClient())
            .securityMode(WebController.SecurityMode.STRICT_CHECK)

        // Extra params are added to the builder before build, so they are in place for the first
        // load.
        getExtraParams()?.forEach { (key, value) ->
            controller.putParam(key, value)
        }

        val prepare = controller.build().prepare()
        // Raw page data, when given, takes precedence over loading the url
        if (html != null) {
            webController = prepare.loadData(url, html)
        } else {
            webController = prepare.loadUrl(url)
        }
    }

    open fun getUrl(): String? = null

    override fun onPause() {
        super.onPause()
        // Lifecycle callbacks can run before initViews has set the controller, hence the check.
        if (::webController.isInitialized) {
            webController.lifecycle.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::webController.isInitialized) {
            webController.lifecycle.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::webController.isInitialized) {
            webController.lifecycle.onDestroy()
        }
    }

    /**
     * Calls made before the controller exists are ignored without notice.
     */
    fun putJsParam(key: String, value: Any) {
        if (::webController.isInitialized) {
            webController.echo.put(key, value)
        }
    }

    open fun getExtraParams(): Map<String, Any>? = null

    fun isWebControllerReady(): Boolean {
        return ::webController.isInitialized && webController.isReady
    }

    fun canGoBack(): Boolean {
        // Returns false when there is no controller; otherwise the controller's handleBackPressed
        // decides.
        return ::webController.isInitialized && webController.handleBackPressed()
    }

    /**
     * Only one outer listener is kept, and a new call replaces the previous one.
     */
    fun setWebPageListener(webPageListener: PageListener) {
        this.webPageListener = webPageListener
    }
}
