/*
 * Shows a splash ad on the guide screen, then closes it with a result code. initView first checks
 * AppInfo.isAdAllowed() and finishes at once if ads are not allowed. Otherwise it asks AdManager
 * for slot 1012. Once that ad loads and the activity is resumed, the ad is shown inside adLayout.
 * The screen closes through finishWithResult when loading fails, when display fails, or after
 * onAdReported. Impressions and clicks only record tracking events.
 */
package com.b.w.mobile.ui.core.novice

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.environment.AppInfo
import reflect.marker.AdReportClient
import statusbar.StatusBarHelper
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.databinding.ActivityNoviceSplashBinding
import kotlinx.coroutines.launch

class NoviceSplashActivity : BaseActivity() {

    private val splashViewModel by viewModels<BaseViewModel>()

    /**
     * Lazy, so inflation waits until first access, when layoutInflater is ready; viewBinding
     * returns this same instance every time.
     */
    private val splashBinding by lazy { ActivityNoviceSplashBinding.inflate(layoutInflater) }

    override fun getPageName(): String = StringDecoder.decode("", "")

    override val viewBinding: ActivityNoviceSplashBinding get() {
        return splashBinding
    }

    override val viewModel: BaseViewModel get() {
        return splashViewModel
    }

    override fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.WHITE, true)

        // Back presses are ignored while the guide screen is showing
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })


        AdReportClient.getInstance().initialize()

        // When ads are not allowed, control falls through to the finishWithResult call after this
        // block, so the screen closes without showing anything.
        if (AppInfo.isAdAllowed()) {
            AdReportClient.getInstance().initialize()

            if (AppInfo.isAdAllowed()) {
                EventTracker.trackTiming(getPageName() + StringDecoder.decode("", ""))

                AdManager.instance.showAd(1012, adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(adFlyweight: AdItem) {
                        EventTracker.trackDownload(getPageName() + StringDecoder.decode("", ""))

                        AdManager.instance.showDefaultAd(1020)

                        lifecycleScope.launch {
                            // withResumed suspends until the activity is at least resumed, so the
                            // ad is not attached to adLayout while the screen is paused or in the
                            // background.
                            lifecycle.withResumed {
                                adFlyweight.show(this@NoviceSplashActivity, viewBinding.adLayout, object : AdEventListener {
                                    override fun onAdShown() {
                                        EventTracker.trackImpression(getPageName() + StringDecoder.decode("", ""))
                                    }

                                    override fun onAdClicked() {
                                        EventTracker.trackDownload(getPageName() + StringDecoder.decode("", ""))
                                    }

                                    override fun onAdFailed(adError: ApiError) {
                                        EventTracker.trackDownload(getPageName() + StringDecoder.decode("", ""))
                                        // A display failure closes the screen, so the user does
                                        // not stay on an empty ad layout.
                                        finishWithResult()
                                    }

                                    override fun onAdReported(
                                        uuid: String,
                                        slotId: Int,
                                        platformId: Int,
                                        adId: String,
                                        price: Long,
                                        adActivityTime: Long,
                                        requestId: String
                                    ) {
                                        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)

                                        EventTracker.trackPurchase(getPageName() + StringDecoder.decode("", ""))

                                        // This callback, not onAdShown, closes the screen after an
                                        // ad has displayed.
                                        finishWithResult()
                                    }
                                })
                            }
                        }
                    }

                    override fun onAdFailed() {
                        EventTracker.trackDownload(getPageName() + StringDecoder.decode("", ""))

                        finishWithResult()
                    }
                }, coroutineScope = lifecycleScope)

                // Returning here skips the finishWithResult call below while the ad is still
                // pending; from here on only the ad callbacks close the screen.
                return
            }
        }

        finishWithResult()
    }

    fun finishWithResult() {
        // Every exit goes through this method, so the caller always receives 1012, whether or not
        // an ad was shown.
        setResult(1012)
        finish()
    }

}
