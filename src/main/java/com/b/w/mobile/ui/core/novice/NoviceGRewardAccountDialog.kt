/*
 * Shows a full-screen novice reward dialog that displays a configured amount, animates itself in,
 * and lets the user either close it or claim the reward. The confirm button works as a small state
 * machine built on rewardClaimable. The first tap, or the countdown's automatic click, disables
 * the button and starts a reward ad behind a loading dialog. A click on that ad, or a 3-second
 * fallback, unlocks claiming, and the next tap finishes the claim. Ad failures and ad reports
 * schedule a banner ad 2 seconds later, and showAccountResult closes both dialogs after 1.5
 * seconds and posts events on the application-scoped flow bus.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import ads.baidu.error.ApiError
import app.activitytracking.RemoteConfigManager
import app.analytics.EventTracker
import app.animation.ViewAnimations as ButtonAnimations
import app.ads3.FirstTaskManager
import app.ads3.UnusedMarkerOne
import app.ads3.UnusedMarkerTwo
import sound.SoundPlayer
import app.task.TaskManager
import app.common.TickTimer
import app.common.setInvisible as invisible
import app.common.setVisible as visible
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import app.util.StringDecoder
import app.api.response.UsageTracker
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNoviceGRewardAccountBinding
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoviceGRewardAccountDialog : BaseDialog<DialogNoviceGRewardAccountBinding>() {

    /**
     * Starts false and is only ever set to true, either by an ad click or by the 3-second fallback
     * in showRewardAd. The confirm listener reads it to choose between starting the ad and
     * completing the claim.
     */
    var rewardClaimable = false
    /**
     * A single lazily created instance shared by showRewardAd and showAccountResult. After it is
     * dismissed while the ad runs, the same instance is shown again during the result step.
     */
    val loadingDialog by lazy { NoviceAdLoadingDialog() }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoviceGRewardAccountBinding {
        return DialogNoviceGRewardAccountBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        SoundPlayer.play(R.raw.novice_reward_sound)

        val config = RemoteConfigManager

        // The setting is treated as hundredths. For example, 300 passes the check and shows "3",
        // while 250 fails it and is formatted as 2.5f with the decoded pattern.
        if (config.getSettings().noviceRewardGet % 100 == 0) {
            binding.amountText.text = ((config.getSettings().noviceRewardGet / 100).toString())
        } else {
            binding.amountText.text = ((DecimalFormat(
                StringDecoder.decode(
                    "",
                    ""
                )
            ).format(
                config.getSettings().noviceRewardGet / 100.0f
            )))
        }


        // Entry sequence: wait 500 ms, fade the overlay from 0.2 to 1 over 150 ms, then wait 180
        // ms and scale the layer from 0.7 to 1 over 250 ms. The whole sequence takes about 1080
        // ms.
        lifecycleScope.launch {
            delay(500)

            with(binding) {
                overlayView.visible()
                ValueAnimator.ofFloat(0.2f, 1f).apply {
                    duration = 150
                    addUpdateListener {
                        overlayView.alpha = animatedValue as Float
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Launching in lifecycleScope ties the 180 ms wait to the dialog's
                            // lifecycle, so the scale step does not run after that scope is
                            // cancelled.
                            lifecycleScope.launch {
                                delay(180)
                                scaleLayer.visible()
                                ValueAnimator.ofFloat(0.7f, 1f).apply {
                                    duration = 250
                                    interpolator = LinearInterpolator()
                                    addUpdateListener {
                                        scaleLayer.scaleX = animatedValue as Float
                                        scaleLayer.scaleY = animatedValue as Float
                                    }
                                }.start()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }.start()
            }
        }

        with(binding) {
            // Closing still goes through showAccountResult, but with false, so the wallet event is
            // skipped and an UnusedMarkerTwo event is posted instead.
            closeButton.setOnClickListener {
                EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
                showAccountResult(false)
                ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(
                    UnusedMarkerTwo::class.java.name,
                    UnusedMarkerTwo(),
                    0L
                )
            }
            confirmButton.setOnClickListener {
                EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
                // When claiming is not yet unlocked, the button is made unclickable before the ad
                // starts. This stops repeated taps and the countdown's auto-click from starting a
                // second reward ad.
                if (rewardClaimable) {
                    showAccountResult(true)
                } else {
                    it.isClickable = false
                    showRewardAd()
                }
            }
        }

        // When the countdown ends, the confirm button is clicked automatically if still clickable
        TickTimer.launchCountdown(
            2,
            lifecycleScope,
            onTick = {},
            onFinish = {
                with(binding) {
                    // After the first tap the button stays unclickable until the reward is
                    // unlocked, so a countdown that ends in that window does nothing.
                    if (confirmButton.isClickable) {
                        confirmButton.performClick()
                    }
                }
            }
        )

        ButtonAnimations.createButtonGrow(binding.confirmButton).start()
    }

    /**
     * Requests slot 1040 with a height taken from the banner dimension. Content is shown into
     * adCard only while the fragment has an activity, and load failures are ignored.
     */
    fun loadBannerAd() {

        EventTracker.trackTiming(getScreenName() + StringDecoder.decode("", ""))

        val adManager = AdManager.instance

        adManager.showAd(
            1040,
            requireContext().resources.getDimension(R.dimen.novice_banner_ad_size).toInt(),
            0,
            object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    binding.adCard.visible()

                    activity?.let {
                        adFlyweight.show(it, binding.adCard, null)

                        adManager.showDefaultAd(
                            1040, requireContext().resources.getDimension(
                                R.dimen.novice_banner_ad_size
                            ).toInt()
                        )
                    }
                }

                override fun onAdFailed() {}
            },
            lifecycleScope
        )


    }

    fun showRewardAd() {
        // If no reward has been granted after 3 seconds, the loading dialog closes and claiming is unlocked
        lifecycleScope.launch {
            loadingDialog.show(
                requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
            delay(3000)
            // The check keeps this fallback from acting again after an ad click has already
            // unlocked claiming and dismissed the loading dialog.
            if (!rewardClaimable) {
                loadingDialog.dismissAllowingStateLoss()
                rewardClaimable = true
                binding.confirmButton.isClickable = true
            }
        }

        AdManager.instance.showAd(1020, adFallOutCallback = object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))
                AdManager.instance.showDefaultAd(
                    1020
                )
                // If the 3-second fallback already unlocked claiming before the ad loaded, the
                // loaded ad is not shown.
                if (!rewardClaimable) {
                    adFlyweight.show(requireActivity(), binding.rootLayout, object : AdEventListener {
                        override fun onAdShown() {
                            EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
                        }

                        // Unlocking here mirrors the fallback. The user still has to tap confirm
                        // again, which then calls showAccountResult(true).
                        override fun onAdClicked() {
                            EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))
                            rewardClaimable = true
                            binding.confirmButton.isClickable = true
                            loadingDialog.dismissAllowingStateLoss()
                        }

                        // Only the loading dialog is dismissed here. rewardClaimable and the
                        // button's clickability are restored solely by the 3-second fallback
                        // coroutine above.
                        override fun onAdFailed(adError: ApiError) {
                            loadingDialog.dismissAllowingStateLoss()
                            lifecycleScope.launch {
                                delay(2000)
                                loadBannerAd()
                            }
                        }

                        // Each report is tracked and schedules a banner load 2 seconds later. A
                        // report and a failure can therefore each trigger a separate loadBannerAd
                        // call.
                        override fun onAdReported(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))

                            lifecycleScope.launch {
                                delay(2000)
                                loadBannerAd()
                            }
                        }
                    })
                }
            }

            // A failure to load takes the same path as a failure to show: dismiss the loading
            // dialog, then load a banner after 2 seconds.
            override fun onAdFailed() {
                loadingDialog.dismissAllowingStateLoss()
                lifecycleScope.launch {
                    delay(2000)
                    loadBannerAd()
                }
            }
        }, coroutineScope = lifecycleScope)
    }

    /**
     * isWallet is true only on the confirm path. It decides whether the extra UnusedMarkerOne
     * event is posted at the end.
     */
    fun showAccountResult(isWallet: Boolean) {
        // The content is hidden so that only the loading dialog is visible while the result is
        // processed.
        binding.rootLayout.invisible()

        val binder = FirstTaskManager
        TaskManager.getCoinRecord().report(
            if ((binder.getAdReport()?.price ?: 0) > 3000000) StringDecoder.decode(
                "", ""
            ) else StringDecoder.decode(
                "", ""
            ), FirstTaskManager.userInfo
        )

        // This runs in its own coroutine and is not awaited, so the dismissal below does not wait
        // for TaskManager.onResult.
        lifecycleScope.launch {
            TaskManager.onResult(true)
            WalletWithdrawManager.setLastTimestamp(UsageTracker.getAppUseTimeLong())
        }

        // Inside with, the bare show() below targets loadingDialog. The launched coroutine
        // suspends at its 1500 ms delay, so the dialog is shown before the dismissals run.
        with(loadingDialog) {
            lifecycleScope.launch {
                delay(1500)
                loadingDialog.dismissAllowingStateLoss()

                // The state-loss variant lets both dismissals proceed even if the activity's state
                // has already been saved.
                this@NoviceGRewardAccountDialog.dismissAllowingStateLoss()

                ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                    .postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)

                // The UnusedMarkerOne event is posted after PolicyStub and only when isWallet is
                // true.
                if (isWallet) ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).postEvent(
                    UnusedMarkerOne::class.java.name,
                    UnusedMarkerOne(),
                    0L
                )
            }

            show(
                this@NoviceGRewardAccountDialog.requireActivity().supportFragmentManager,
                StringDecoder.decode("", "")
            )
        }
    }

    /**
     * Both dimensions return MATCH_PARENT, so the dialog window fills the screen and the overlay
     * and ad views can cover it.
     */
    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
