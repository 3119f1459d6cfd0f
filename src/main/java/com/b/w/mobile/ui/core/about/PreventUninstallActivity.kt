/*
 * Builds a page that lines up a status bar spacer, wires four buttons to one click handler, and
 * asks the ad manager for slot 1020 when the view is set up. Each ad stage and each button press
 * records an event named by the page name plus its own decoded suffix. The ad request runs in
 * lifecycleScope, so it is bound to this activity's lifetime. Every button closes the page, and
 * two of them first open a web page or the app's settings screen.
 */
package com.b.w.mobile.ui.core.about

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.common.AppUtils
import app.util.StringDecoder
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.databinding.ActivityPreventUninstallBinding
import BridaTix.SignatureHelper
import statusbar.StatusBarHelper

class PreventUninstallActivity : BaseActivity(), View.OnClickListener {

    /**
     * viewModels() takes its type from this declaration, so the instance is a plain BaseViewModel
     * rather than a page-specific subclass.
     */
    override val viewModel: BaseViewModel by viewModels()

    /**
     * Inflated on first access; initView and viewBinding use this same instance, so the buttons
     * given listeners are the ones exposed.
     */
    private val binding: ActivityPreventUninstallBinding by lazy {
        ActivityPreventUninstallBinding.inflate(layoutInflater)
    }

    /**
     * Used as the prefix of every event name tracked in this class.
     */
    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }


    override fun initView() {
        // 状态栏颜色
        StatusBarHelper.setStatusBarColor(
            this,
            Color.parseColor(
                StringDecoder.decode(
                    "",
                    ""
                )
            ),
            true
        )
        // 状态栏高度
        (binding.statusBarView.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            StatusBarHelper.getStatusBarHeight(this),
            0,
            0
        )
        // The margin was changed on the existing layout params in place, so a new layout pass is
        // needed to apply it.
        binding.statusBarView.requestLayout()

        // One listener serves all four buttons; onClick tells them apart by reference.
        binding.cancelButton.setOnClickListener(this)
        binding.webButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.settingsButton.setOnClickListener(this)

        EventTracker.trackScreen(
            getPageName() + StringDecoder.decode(
                "", ""
            )
        )
        // Because the request is tied to lifecycleScope, its coroutine is cancelled when the
        // activity is destroyed; the callback either shows the ad or only records the failure.
        AdManager.instance.showAd(1020,
            adFallOutCallback = object : AdLoadCallback {

                // Records the load first, then renders the ad into adContainer with this activity
                // as host; the listener below reports its later events.
                override fun onAdLoaded(adFlyweight: AdItem) {

                    EventTracker.trackRefresh(getPageName() + StringDecoder.decode("", ""))
                    adFlyweight.show(
                        this@PreventUninstallActivity,
                        binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {
                                EventTracker.trackImpression(getPageName() + StringDecoder.decode("", ""))
                            }

                            override fun onAdClicked() {
                                EventTracker.trackClick(getPageName() + StringDecoder.decode("", ""))
                            }

                            override fun onAdFailed(adError: ApiError) {
                                EventTracker.trackClick(getPageName() + StringDecoder.decode("", ""))
                            }

                            // uuid, adId and requestId are passed to ParamChecker together with
                            // fixed strings, and a download event is recorded afterwards.
                            override fun onAdReported(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                ParamChecker.checkParams(
                                    "", "",
                                    uuid, "",
                                    "",
                                    adId,
                                    "",
                                    "",
                                    requestId
                                )
                                EventTracker.trackDownload(getPageName() + StringDecoder.decode("", ""))
                            }

                        })
                }

                // Nothing was loaded, so only an event is recorded and adContainer is left as it
                // was.
                override fun onAdFailed() {
                    EventTracker.trackRefresh(getPageName() + StringDecoder.decode("", ""))
                }

            }, coroutineScope = lifecycleScope
        )

    }

    override val viewBinding: ActivityPreventUninstallBinding get() {
        return binding
    }

    /**
     * A view matching none of the four buttons falls through every branch and nothing happens.
     */
    override fun onClick(v: View?) {
        if (v == binding.cancelButton) {
            EventTracker.trackClick(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (v == binding.webButton) {
            // The web page is opened before the event is recorded and the page finishes.
            SignatureHelper.openWebPage(this)
            EventTracker.trackClick(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (v == binding.confirmButton) {
            EventTracker.trackClick(getPageName() + StringDecoder.decode("", ""))
            finish()
        } else if (v == binding.settingsButton) {
            EventTracker.trackClick(getPageName() + StringDecoder.decode("", ""))
            // Settings are opened while this activity is still alive, and finish() then closes it.
            AppUtils.openAppSettings(this)
            finish()
        }
    }
}
