/*
 * Hosts a web page in a fragment through a WebController, built in initViews inside
 * binding.webContainer. The controller gets a title client, a URL client, an error client and a
 * bridge object before the URL loads. Page events from the URL client arrive through this
 * PageListener and are passed to an optional outer listener. The fragment's pause, resume and
 * destroy calls are relayed to the controller. Since agentWeb is set only in initViews, each use
 * outside it first checks isInitialized.
 */
package com.b.w.mobile.ui.core.feedback

import webview.WebController

import BridaTix.PictureChromeClient
import BridaTix.UserInfoBridge

import app.util.StringDecoder
import app.web.PageListener
import app.web.UrlWebClient
import app.web.WebErrorClient

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper

import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.core.databinding.FragmentWebBinding

open class FeedbackFragment : BaseFragment<FragmentWebBinding>(), PageListener {

    lateinit var agentWeb: WebController

    /**
     * Optional receiver for page events; while it is null, the events are dropped.
     */
    private var webPageListener: PageListener? = null

    fun setWebPageListener(webPageListener: PageListener) {
        this.webPageListener = webPageListener
    }

    /**
     * Before initViews has built the controller, the extra is silently discarded rather than
     * queued.
     */
    fun putWebExtra(key: String, value: Any) {
        if (this::agentWeb.isInitialized) {
            agentWeb.echo.put(key, value)
        }
    }

    @CallSuper
    override fun initViews() {
        // A missing arguments bundle gives a type of 0, which is passed to UrlWebClient.
        val type = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        // -1 for width and height is MATCH_PARENT, so the web view fills the container.
        val builder = WebController.with(this)
            .into(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
            .withDefaults()
            .titleClient(PictureChromeClient(this, requireActivity()))
            .urlClient(UrlWebClient(type, this))
            .errorClient(WebErrorClient())
            .securityMode(WebController.SecurityMode.STRICT_CHECK)
        // The bridge is added on the builder before build(), so it is registered before the page
        // loads.
        builder.putParam(StringDecoder.decode("", ""), UserInfoBridge())
        agentWeb = builder
            .build()
            .prepare()
            .loadUrl(StringDecoder.decode("", ""))
    }

    /**
     * This returns false before the controller exists, or when the controller does not handle the
     * back press, so the caller should then take the normal back action.
     */
    fun canGoBack(): Boolean {
        return this::agentWeb.isInitialized && agentWeb.handleBackPressed()
    }

    @CallSuper
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    override fun onPageStarted(url: String?) {
        // Events that arrive while the fragment is not resumed are not forwarded.
        if (isResumed()) webPageListener?.onPageStarted(url)
    }

    override fun onPageFinished(url: String?) {
        if (isResumed()) webPageListener?.onPageFinished(url)
    }

    override fun onError(exception: Exception) {
        if (isResumed()) webPageListener?.onError(exception)
    }

    override fun onTitleReceived(title: String?) {
        if (isResumed()) webPageListener?.onTitleReceived(title)
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun shouldTrackUsage(): Boolean = false

    /**
     * The controller's destroy runs after the fragment's own, and it is skipped if initViews never
     * ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::agentWeb.isInitialized) {
            agentWeb.lifecycle.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::agentWeb.isInitialized) agentWeb.lifecycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (this::agentWeb.isInitialized) agentWeb.lifecycle.onResume()
    }
}
