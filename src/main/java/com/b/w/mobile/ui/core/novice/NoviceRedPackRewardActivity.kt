/*
 * Shows the novice red-pack reward screen: it displays a reward amount from remote settings,
 * starts a loading animation and dialog, and one second later requests a placement-1020 ad drawn
 * into the root layout. Either result of that ad request closes the dialog. A placement-1040
 * banner is requested at the same time as the delayed ad. Destroying the activity posts two marker
 * events on the application-scoped flow bus.
 */
package com.b.w.mobile.ui.core.novice

import statusbar.StatusBarHelper
import app.ads3.UnusedMarkerOne
import app.wallet.withdraw.PolicyStub
import app.ads.AdItem
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.activitytracking.RemoteConfigManager
import app.analytics.EventTracker
import app.util.StringDecoder
import app.common.setVisible
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.ActivityNoviceRedPackRewardBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoviceRedPackRewardActivity : BaseActivity() {

    override val viewModel: BaseViewModel by viewModels()

    override val viewBinding: ActivityNoviceRedPackRewardBinding by lazy {
        ActivityNoviceRedPackRewardBinding.inflate(layoutInflater)
    }


    override fun getPageName(): String = StringDecoder.decode("", "")


    /**
     * Lazily created once, then shared by initView (which shows it) and both reward-ad callbacks
     * (which dismiss it).
     */
    val loadingDialog2 by lazy { NoviceAdLoadingDialog() }


    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, true)


        // Float division of the two settings, e.g. 500 / 100 gives "5.0"; a zero rate yields
        // Infinity or NaN text instead of throwing.
        viewBinding.amountText.text = (
                RemoteConfigManager.getSettings().noviceRewardGet.toFloat() / RemoteConfigManager.getSettings().tokenRate
                ).toString()

        viewBinding.backButton.setOnClickListener { finish() }

        viewBinding.closeButton.setOnClickListener { finish() }

        viewBinding.loadingView.playAnimation()
        loadingDialog2.show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )
        // Launched in lifecycleScope, so the one-second wait and the ad request are cancelled if
        // the activity is destroyed first.
        lifecycleScope.launch {
            delay(1_000)
            showRewardAd()
        }

        showBannerAd()

    }

    override fun onDestroy() {
        // Runs on every destroy, including configuration changes, so listeners may receive these
        // events more than once per visit.
        super.onDestroy()
        // Post events on the application-scoped flow bus
        val markerEvent = UnusedMarkerOne()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(UnusedMarkerOne::class.java.name, markerEvent, 0L)
        val policyEvent = PolicyStub()
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(PolicyStub::class.java.name, policyEvent, 0L)
    }


    fun showRewardAd() {

        AdManager.instance
            .showAd(
                1020,
                adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(adFlyweight: AdItem) {
                        adFlyweight.show(
                            this@NoviceRedPackRewardActivity,
                            viewBinding.rootLayout,
                            null
                        )
                        // Allowing state loss keeps the dismiss from throwing when the callback
                        // arrives after the activity saved its state.
                        loadingDialog2.dismissAllowingStateLoss()
                    }

                    override fun onAdFailed() {
                        loadingDialog2.dismissAllowingStateLoss()
                    }
                },
                coroutineScope = lifecycleScope
            )
    }

    /**
     * Records a screen event, then loads a banner sized from the banner_ad_width dimension.
     */
    fun showBannerAd() {
        EventTracker
            .trackScreen(
                "${getPageName()}${StringDecoder.decode("", "")}"
            )
        AdManager.instance.showAd(
            1040,
            resources.getDimension(R.dimen.banner_ad_width).toInt(),
            0,
            object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    // The container is revealed only once an ad has loaded; a failure leaves its
                    // visibility unchanged.
                    viewBinding.adContainer.setVisible()
                    adFlyweight.show(
                        this@NoviceRedPackRewardActivity,
                        viewBinding.adContainer,
                        null,
                    )
                }

                override fun onAdFailed() {

                }
            },
            lifecycleScope
        )


    }

}
