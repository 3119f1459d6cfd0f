/*
 * Shows a full-screen novice reward dialog that cannot be cancelled, animates a coin amount in,
 * and requests a rewarded ad when the button is tapped or when a seven-second countdown ends.
 * setupViews wires the entrance animations, coin text, button and countdown, and the button leads
 * into loadRewardAd. On failure the ad callbacks restore the dialog; once the ad reports its
 * revenue they record the coin reward and call showRewardContent to close it. The pulse field
 * links the coin animation's end listener, which starts it, and the button handler, which cancels
 * it. A click on the ad starts a further chain of default ads and a second request in slot 1022,
 * all inside lifecycleScope.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.ads3.FirstTaskManager
import app.activitytracking.ActivityTracker
import app.activitytracking.RemoteConfigManager
import reflect.marker.AdReportClient
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.environment.AppInfo
import app.analytics.EventTracker
import app.common.TickTimer
import app.text2.TextReporter
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import app.firsttask.AdRecord
import app.task.TaskManager
import app.common.ToastUtils
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogBNoviceRewardBinding
import com.b.w.mobile.ui.core.getLoadingDialog
import com.b.w.mobile.ui.core.showNoviceRewardTip
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Concrete novice reward dialog backed by DialogBNoviceRewardBinding; the window settings below
 * make it a top-anchored, full-screen overlay with a 0.9 dim.
 */
class NoviceBRewardDialog : BaseNoviceRewardDialog<DialogBNoviceRewardBinding>() {
    /**
     * Created lazily on first use; this one instance is shown in loadRewardAd and dismissed on
     * every ad callback path, so all of those paths must refer to the same object.
     */
    private val baseDialog: BaseDialog<*> by lazy { getLoadingDialog() }
    /**
     * Infinite pulse animation; it stays null until the coin pop-in ends, which is why the button
     * handler cancels it through a safe call.
     */
    private var pulse: Animator? = null

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0.9f

    override fun getGravity(): Int = Gravity.TOP

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // Touch-outside and back cancellation are both disabled, so the dialog closes only through
        // showRewardContent.
        setTouchOutsideCancelable(false)
        isCancelable = false

        // The entrance sequence runs in lifecycleScope, so its delay is cancelled if the dialog's
        // lifecycle ends before it completes.
        lifecycleScope.launch {
            binding.bannerView.setVisible()
            binding.lottieView.setAnimation(StringDecoder.decode("", ""))
            binding.lottieView.setImageAssetsFolder(StringDecoder.decode("", ""))
            binding.lottieView.playAnimation()

            // This 90 ms lag lets the banner and Lottie animation start before the coin layer
            // appears and pops in.
            delay(90)
            binding.coinLayer.setVisible()

            // The keyframes give an overshoot: over 750 ms the scale grows from 0.35 to 1.1, falls
            // back to 0.9 and settles at 1, about 250 ms per segment.
            val coinAnim = ValueAnimator.ofFloat(0.35f, 1.1f, 0.9f, 1f).apply {
                duration = 750
                addUpdateListener {
                    val v = it.animatedValue as Float
                    binding.coinLayer.scaleX = v
                    binding.coinLayer.scaleY = v
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Only after the pop-in finishes do the sparkle play and the pulse start; the
                    // pulse is stored in the field so a button tap can stop it.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.sparkleAnim.setVisible()
                        binding.sparkleAnim.playAnimation()
                        pulse = pulseAnimator(binding.pulseLayer).apply { start() }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            // This 150 ms fade of the background, text and glow runs alongside the 750 ms scale
            // animation, because both are started one after the other below.
            val alphaAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 150
                addUpdateListener {
                    val v = it.animatedValue as Float
                    binding.rewardBg.alpha = v
                    binding.coinText.alpha = v
                    binding.rewardGlow.alpha = v
                }
            }

            coinAnim.start()
            alphaAnim.start()
        }

        // 初始化金币显示
        binding.coinText.text = (RemoteConfigManager.getSettings().noviceRewardShow.toFloat() / RemoteConfigManager.getSettings().tokenRate).toString()

        // Clearing isClickable blocks repeated taps and also tells the countdown's onFinish not to
        // click again; both ad failure callbacks set it back to true.
        binding.rewardButton.setOnClickListener {
            it.isClickable = false
            pulse?.cancel()
            binding.sparkleAnim.setGone()
            loadRewardAd()
        }

        // Counts down from 7, showing the remaining seconds plus a decoded suffix and hiding the
        // text at 0. When the countdown finishes, onFinish clicks the button only if it is still
        // clickable, so an earlier user tap prevents a second ad request.
        TickTimer.launchCountdown(7, lifecycleScope, { remaining: Int ->
            if (remaining == 0) {
                binding.countdownText.setGone()
            } else {
                binding.countdownText.text = "$remaining${StringDecoder.decode("", "")}"
            }
        }, onFinish = {
            if (binding.rewardButton.isClickable) binding.rewardButton.performClick()
        })

        // 禁止取消
        setTouchOutsideCancelable(false)
        isCancelable = false
    }

    /**
     * Reached from the first ad's revenue report. It reports a true result to TaskManager in a
     * coroutine, shows the reward tip only if an activity is still attached, then dismisses.
     * Allowing state loss avoids an exception when the host state has already been saved.
     */
    override fun showRewardContent() {
        lifecycleScope.launch {
            TaskManager.onResult(true)
        }
        activity?.let { showNoviceRewardTip(it) }
        dismissAllowingStateLoss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBNoviceRewardBinding {
        return DialogBNoviceRewardBinding.inflate(inflater, container, false)
    }

    /**
     * Returns an animator that has not been started and that scales every given view from 1 to 0.9
     * and back, 500 ms each way, repeating until cancelled. The caller must start it and later
     * cancel it.
     */
    private fun pulseAnimator(vararg buttonV: View): Animator {
        return ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                buttonV.forEach { v ->
                    v.scaleX = scale
                    v.scaleY = scale
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    /**
     * Shows the loading dialog and hides the reward layout before requesting the ad in slot 2001.
     * The layout is made invisible rather than gone, so it still occupies its space while it is
     * passed as the ad container.
     */
    private fun loadRewardAd() {
        baseDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        binding.rootLayout.setInvisible()

        EventTracker.trackRefresh(StringDecoder.decode("", ""))
        AdManager.instance.showAd(
            2001,
            adFallOutCallback = object : AdLoadCallback {
                // On load, a default ad in slot 1022 is triggered, then after a 1 s delay the ad
                // is shown on whichever activity is current at that moment; with no current
                // activity, the coroutine returns without showing it.
                override fun onAdLoaded(adFlyweight: AdItem) {
                    EventTracker.trackScreen(StringDecoder.decode("", ""))
                    AdManager.instance.showDefaultAd(1022)
                    lifecycleScope.launch {
                        delay(1000)
                        val activity = ActivityTracker.instance.currentActivity ?: return@launch
                        adFlyweight.show(activity, binding.rootLayout, object : AdEventListener {
                            override fun onAdShown() {
                                EventTracker.trackTiming(StringDecoder.decode("", ""))
                            }

                            // A click marks the reward as shown and closes the loading dialog. In
                            // order, it then shows default ads in slot 1040 (offset by the
                            // reward_ad_offset dimension) and slot 1020, waits 5 s, calls the
                            // report client, and only if AppInfo allows ads requests another ad in
                            // slot 1022.
                            override fun onAdClicked() {
                                markRewardShown()
                                EventTracker.trackScreen(StringDecoder.decode("", ""))
                                baseDialog.dismissAllowingStateLoss()
                                lifecycleScope.launch {
                                    AdManager.instance.showDefaultAd(
                                        1040,
                                        activity.resources.getDimension(R.dimen.reward_ad_offset).toInt()
                                    )
                                    AdManager.instance.showDefaultAd(1020)
                                    delay(5000)
                                    AdReportClient.getInstance().report()
                                    if (AppInfo.isAdAllowed()) {
                                        EventTracker.trackRefresh(StringDecoder.decode("", ""))
                                        AdManager.instance.showAd(
                                            1022,
                                            adFallOutCallback = object : AdLoadCallback {
                                                override fun onAdLoaded(adFlyweight: AdItem) {
                                                    EventTracker.trackScreen(StringDecoder.decode("", ""))
                                                    // The second ad is shown on the activity that is
                                                    // current when it loads; if there is none, showing
                                                    // is skipped and nothing else happens.
                                                    val current = ActivityTracker.instance.currentActivity
                                                    if (current != null) {
                                                        adFlyweight.show(current, binding.rootLayout, object : AdEventListener {
                                                            override fun onAdShown() {}

                                                            override fun onAdClicked() {
                                                                EventTracker.trackScreen(StringDecoder.decode("", ""))
                                                            }

                                                            override fun onAdFailed(adError: ApiError) {}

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
                                                                    "", "", uuid, "", "", adId, "", "", requestId
                                                                )
                                                                EventTracker.trackPurchase(StringDecoder.decode("", ""))
                                                            }
                                                        })
                                                    }
                                                }

                                                override fun onAdFailed() {}
                                            },
                                            coroutineScope = lifecycleScope
                                        )
                                    }
                                }
                            }

                            // Undoes loadRewardAd's setup: it closes the loading dialog,
                            // dispatches a text through ToastUtils, makes the layout visible and
                            // makes the button clickable again so the user can retry.
                            override fun onAdFailed(adError: ApiError) {
                                baseDialog.dismissAllowingStateLoss()
                                TextReporter.dispatchText("", "", ToastUtils)
                                binding.rootLayout.setVisible()
                                binding.rewardButton.isClickable = true
                            }

                            // The revenue report is the only callback here that grants the reward
                            // and closes this dialog.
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
                                    "", "", uuid, "", "", adId, "", "", requestId
                                )

                                EventTracker.trackPurchase(StringDecoder.decode("", ""))
                                baseDialog.dismissAllowingStateLoss()
                                // Picks a label by adding this ad's price to the stored first-task
                                // report's price, or 0 when there is none. For example, 2,000,000
                                // + 1,500,000 = 3,500,000 exceeds 3,000,000 and picks the first
                                // decoded label, while 2,000,000 alone picks the second.
                                val first = if (price + (FirstTaskManager.getAdReport()?.price
                                        ?: 0) > 3000000
                                ) StringDecoder.decode("", "")
                                else StringDecoder.decode("", "")
                                // Records the coin reward under that label with the full ad
                                // details, before showRewardContent dismisses the dialog.
                                TaskManager.getCoinRecord().report(first, AdRecord(
                                    uuid, slotId, platformId, adId, price, adActivityTime
                                ))
                                showRewardContent()
                            }
                        })
                    }
                }

                // A load failure for slot 2001 restores the dialog in the same way as a show
                // failure, so the button can be tapped again.
                override fun onAdFailed() {
                    baseDialog.dismissAllowingStateLoss()
                    TextReporter.dispatchText("", "", ToastUtils)
                    binding.rootLayout.setVisible()
                    binding.rewardButton.isClickable = true
                }
            },
            coroutineScope = lifecycleScope
        )
    }
}
