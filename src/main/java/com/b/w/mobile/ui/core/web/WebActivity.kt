/*
 * Hosts a WebFragment under a title bar. launch packs a URL, a flag and an optional POST body into
 * Intent extras, and initView reads them back to build and add the fragment. The activity
 * registers itself as the fragment's PageListener, so page titles go to the title bar and page
 * starts close the loading dialog. When the boolean extra is true, initView also asks AdManager
 * for an ad and shows it in the root layout once it loads. The back key first checks the fragment
 * before closing the screen.
 */
package com.b.w.mobile.ui.core.web

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdItem
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ActivityWebBinding
import app.text2.TextReporter
import app.logging.Logger
import statusbar.StatusBarHelper
import app.common.ToastUtils
import app.util.StringDecoder
import app.web.PageListener

/**
 * 承载 WebFragment 的网页页面，可按需显示广告。
 */
class WebActivity : BaseActivity(), PageListener {

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            url: String,
            needInternal: Boolean = false,
            postData: ByteArray? = null
        ) {
            // initView must read each extra with the same decoded key, or the value is treated as
            // missing and its default is used.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            intent.putExtra(StringDecoder.decode("", ""), needInternal)
            intent.putExtra(StringDecoder.decode("", ""), postData)
            context.startActivity(intent)
        }
    }

    /**
     * The lazy delegate delays inflation until first access, when layoutInflater is available.
     */
    private val binding by lazy { ActivityWebBinding.inflate(layoutInflater) }

    override val viewBinding: ActivityWebBinding get() {
        return binding
    }

    override fun shouldAnalyze(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }

    override val viewModel: BaseViewModel by viewModels()

    /**
     * This stays null until initView runs. onBackPressed treats null as "cannot go back".
     */
    private var fragment: WebFragment? = null

    override fun initView() {
        onTitleReceived(StringDecoder.decode("", ""))
        // The top margin is set to the status bar height so the title bar sits below it.
        // requestLayout applies the changed params.
        val p = viewBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        p.setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0)
        StatusBarHelper.setStatusBarColor(this, Color.WHITE, true)
        viewBinding.titleBar.requestLayout()
        // orEmpty turns a missing URL into an empty string instead of null.
        val url = intent.getStringExtra(StringDecoder.decode("", "")).orEmpty()
        val has = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val byteArray = intent.getByteArrayExtra(StringDecoder.decode("", ""))
        val webFragment = WebFragment.create(url, has, byteArray)
        // The listener is attached before the add is committed, so callbacks from the first load
        // reach this activity.
        webFragment.setWebPageListener(this)
        fragment = webFragment
        // commitAllowingStateLoss still adds the fragment after state is saved, but that add can
        // be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.CCaaaaa8764, fragment!!).commitAllowingStateLoss()
        Logger.log(StringDecoder.decode("", "") + viewBinding.titleBar.background)
        // The flag defaults to false, so an ad is requested only when the caller passed true.
        val internalAd = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (internalAd) {
            val lo = AdManager.instance
            lo.showAd(1020, adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    adFlyweight.show(this@WebActivity, viewBinding.rootLayout, null)
                }

                // A failed load is ignored, and the page stays without an ad.
                override fun onAdFailed() {}
            }, coroutineScope = this.lifecycleScope)
        }
    }

    /**
     * 网页能后退时先让网页后退，否则关闭页面。
     */
    override fun onBackPressed() {
        // A null fragment or a false result falls through to the default handling, which closes
        // the activity.
        if (fragment?.canGoBack() != true) {
            super.onBackPressed()
        }
    }

    override fun onPageStarted(url: String?) {
        dismissLoadingDialog()

    }

    override fun onPageFinished(url: String?) {

    }

    override fun onTitleReceived(title: String?) {
        viewBinding.titleBar.title = title
    }

    override fun onError(error: Exception) {
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
    }

}
