/*
 * Shows a one-time reward pop-up whose amount comes from remote settings, then walks the user into
 * a rewarded ad. setupViews plays a sound and chains coroutine delays with ValueAnimators: fade
 * in, an overshoot scale, then the real amount, a pulsing icon and a 6-step countdown. When the
 * countdown finishes it clicks confirm unless confirm was disabled. Confirming disables the
 * button, shows a shared loading dialog and requests slot 2001 into rewardLayout; ad failures
 * re-enable confirm, while a reported ad stores an AdRecord that showRewardContent later sends
 * with the coin record. Closing reports the result and dismisses straight away.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.activitytracking.ActivityTracker
import app.activitytracking.RemoteConfigManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.ads3.FirstTaskManager
import app.analytics.EventTracker
import app.api.response.UsageTracker
import app.common.AppUtils
import app.common.TickTimer
import app.common.ToastUtils
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import app.environment.AppInfo
import app.firsttask.AdRecord
import app.task.TaskManager
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import reflect.marker.AdReportClient
import sound.SoundPlayer
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogWifiNoviceRewardBinding
import com.b.w.mobile.ui.core.getLoadingDialog
import com.b.w.mobile.ui.core.showNoviceRewardTip
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wi-Fi 新手奖励对话框。
 */
class WifiNoviceRewardDialog : BaseNoviceRewardDialog<DialogWifiNoviceRewardBinding>() {

    /**
     * Built on first use in showResultDialog; the ad callbacks dismiss this same instance, so it
     * must stay one shared object.
     */
    private val loadingDialog by lazy { getLoadingDialog() }
    /**
     * Stays null until the intro chain reaches its resumed stage; kept so onConfirmClick can stop
     * the infinite pulse.
     */
    private var pulse: Animator? = null

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0.9f

    override fun getWindowMargin(): Int = 48
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Order matters: cancellation is disabled first, the placeholder amount and sound follow, and
     * the animation chain is launched before the confirm listener is attached.
     */
    override fun setupViews() {
        // With both outside touches and back presses ignored, the dialog can only leave through
        // the close or confirm flows below.
        setTouchOutsideCancelable(false)
        isCancelable = false
        binding.closeButton.setOnClickListener(::onCloseClick)

        // The value is handled in hundredths: 12800 passes the modulo check, 12800 / 100 = 128, so
        // the placeholder is built for 3 integer digits.
        val rewardAmount = RemoteConfigManager.getSettings().noviceRewardShow
        if (rewardAmount % 100 == 0) {
            val intLength = (rewardAmount / 100).toString().length
            binding.amountView.setAmountText(FirstTaskManager.padZeros(intLength), false)
        } else {
            // For 1250 the float is 12.5f and its text is "12.5"; the decoded separator must yield
            // at least two parts, because split[1] is read for the fractional digit count.
            val split = (rewardAmount / 100.0f).toString().split(StringDecoder.decode("", ""))
            val intLength = split[0].length
            val decLength = split[1].length
            binding.amountView.setAmountText("${FirstTaskManager.padZeros(intLength)}.${FirstTaskManager.padZeros(decLength)}", false)
        }

        // Only an exact 12800 picks the special sound; every other amount plays the normal one.
        if (rewardAmount == 12800) {
            SoundPlayer.play(R.raw.novice_reward_special)
        } else {
            SoundPlayer.play(R.raw.novice_reward)
        }

        // Timeline: 500 ms wait, 150 ms fade from 0.2 to 1 alpha, 180 ms wait, then the scale
        // stage; each stage starts from the previous one's onAnimationEnd.
        lifecycleScope.launch {
            delay(500)
            binding.fadeView.setVisible()
            ValueAnimator.ofFloat(0.2f, 1f).apply {
                duration = 150
                addUpdateListener { fadeViewAlpha ->
                    binding.fadeView.alpha = fadeViewAlpha.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launch {
                            delay(180)
                            binding.scaleLayer.setVisible()
                            // With three values the 450 ms run is split evenly, so the layer grows
                            // from 0.75 to 1.1 in about 225 ms, then settles back to 1.
                            ValueAnimator.ofFloat(0.75f, 1.1f, 1f).apply {
                                duration = 450
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    binding.scaleLayer.scaleX = it.animatedValue as Float
                                    binding.scaleLayer.scaleY = it.animatedValue as Float
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}

                                    override fun onAnimationEnd(animation: Animator) {
                                        binding.closeButton.setVisible()
                                        // The placeholder is replaced by the amount divided by
                                        // tokenRate; the other branch converts to Float first, so
                                        // with a tokenRate of 100 an amount of 1250 shows as 12.5.
                                        if (rewardAmount % 100 == 0) {
                                            binding.amountView.setAmountText((rewardAmount / RemoteConfigManager.getSettings().tokenRate).toString())
                                        } else {
                                            binding.amountView.setAmountText((rewardAmount.toFloat() / RemoteConfigManager.getSettings().tokenRate).toString())
                                        }
                                        // launchWhenResumed suspends this block while the
                                        // lifecycle is below RESUMED, so the pulse and countdown
                                        // begin only once the dialog is resumed, plus one second.
                                        lifecycleScope.launchWhenResumed {
                                            delay(1000)
                                            pulse = pulseAnimator(binding.pulseIcon).apply { start() }
                                            binding.animationView.setVisible()
                                            binding.animationView.playAnimation()
                                            binding.countdownText.setVisible()
                                            // Six ticks are requested; a tick value of 0 hides the
                                            // label, and any other value is shown followed by a
                                            // decoded suffix.
                                            TickTimer.launchCountdown(
                                                6, lifecycleScope,
                                                onTick = { second ->
                                                    if (second == 0) {
                                                        binding.countdownText.setGone()
                                                    } else {
                                                        binding.countdownText.text = "${second}${StringDecoder.decode("", "")}"
                                                    }
                                                },
                                                // 倒计时结束后自动点击确认按钮
                                                onFinish = {
                                                    if (binding.confirmButton.isClickable) {
                                                        // isClickable is false after a confirm or close
                                                        // click, so the timer never starts a second ad flow
                                                        // or acts after closing.
                                                        binding.confirmButton.performClick()
                                                    }
                                                }
                                            )
                                        }
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}

                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                            }.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()
        }
        // Both cancel flags are set again here after the listener, leaving the dialog
        // non-cancelable once setupViews returns.
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        setTouchOutsideCancelable(false)
        isCancelable = false
    }

    /**
     * Tracks the click, reports TaskManager.onResult(true, false) after the closeDismissCallback,
     * then dismisses without waiting for state to be saved.
     */
    private fun onCloseClick(view: View) {
        EventTracker.trackClick(
            getScreenName() + StringDecoder.decode("", ""),
        )
        // Turning confirm off stops a still-running countdown from auto-clicking it after the
        // dialog closes.
        binding.confirmButton.isClickable = false
        closeDismissCallback?.perform()
        TaskManager.onResult(true, false)
        dismissAllowingStateLoss()
    }

    /**
     * Entry point for both the user tap and the countdown's performClick.
     */
    private fun onConfirmClick(view: View) {
        // Blocks double taps and the countdown auto-click; only the failure callbacks in
        // showResultDialog turn it back on.
        view.isClickable = false
        pulse?.cancel()
        binding.animationView.setGone()
        showResultDialog()
    }

    /**
     * Sends the coin record: with no stored ad report the price counts as 0, so the second ad id
     * is used; only prices above 3000000 pick the first.
     */
    override fun showRewardContent() {
        val adId = if ((FirstTaskManager.getAdReport()?.price ?: 0) > 3000000) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        // userInfo is the AdRecord saved by onAdReported in showResultDialog, so that callback
        // must have run for real ad data to be sent here.
        TaskManager.getCoinRecord().report(adId, FirstTaskManager.userInfo)
        // The result report and the withdraw timestamp run in a coroutine, so they may finish
        // after the tip is shown.
        lifecycleScope.launch {
            TaskManager.onResult(true)
            WalletWithdrawManager.setLastTimestamp(UsageTracker.elapsedMillis())
        }
        showNoviceRewardTip(requireActivity())
        // The 300 ms delay lets the tip appear before this dialog goes away.
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Copies one animated value to both axes of every view, keeping them scaled uniformly
     * together.
     */
    private fun scaleViews(views: Array<out View>, animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        views.forEach {
            it.scaleX = scale
            it.scaleY = scale
        }
    }

    /**
     * 创建脉冲缩放动画
     */
    private fun pulseAnimator(vararg buttonViews: View): Animator {
        // Runs 1.0 to 1.1 in 500 ms and back in reverse forever, so it never ends on its own and
        // must be cancelled.
        return ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            addUpdateListener { scaleViews(buttonViews, it) }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    /**
     * 加载并显示 Feed 广告流
     */
    fun loadFeedAd() {
        // Requests slot 1040 at screen width minus the feed margin, with 0 passed as the height; a
        // loaded ad is shown in adFrame only while the dialog is attached to an activity, and
        // failures are ignored.
        AdManager.instance.showAd(
            slotId = 1040,
            adWidth = AppUtils.getScreenWidth(requireActivity()) - resources.getDimension(R.dimen.feed_ad_margin).toInt(),
            adHeight = 0,
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    binding.adFrame.setVisible()
                    activity?.let { adFlyweight.show(it, binding.adFrame, null) }
                }

                override fun onAdFailed() {}
            },
            coroutineScope = lifecycleScope
        )
    }

    fun showResultDialog() {
        // The loading dialog covers the screen while the ad loads; 300 ms later rewardLayout is
        // hidden, since the ad is shown into that same container.
        loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        lifecycleScope.launch {
            delay(300)
            binding.rewardLayout.setInvisible()
        }
        EventTracker.trackTiming(StringDecoder.decode("", ""))
        // Slot 2001 is the rewarded ad; load failure and show failure below both undo the loading
        // state and re-enable confirm.
        AdManager.instance.showAd(
            slotId = 2001,
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    EventTracker.trackRefresh(StringDecoder.decode("", ""))
                    // Before showing the loaded ad, slot 1022 is requested through showDefaultAd,
                    // then the show waits one second.
                    AdManager.instance.showDefaultAd(1022)
                    lifecycleScope.launch {
                        delay(1000)
                        // The activity comes from ActivityTracker rather than this fragment, so
                        // the ad shows on whatever activity is current at that moment.
                        ActivityTracker.instance.currentActivity?.let { activity ->
                            adFlyweight.show(activity, binding.rewardLayout, object : AdEventListener {
                                override fun onAdShown() {
                                    EventTracker.trackImpression(StringDecoder.decode("", ""))
                                }

                                // A click counts as finishing the ad: loading is removed and
                                // markRewardShown is called before the follow-up ad work.
                                override fun onAdClicked() {
                                    loadingDialog.dismissAllowingStateLoss()
                                    markRewardShown()
                                    EventTracker.trackTiming(StringDecoder.decode("", ""))
                                    lifecycleScope.launch {
                                        AdManager.instance.showDefaultAd(1040, activity.resources.getDimension(R.dimen.feed_ad_width).toInt())
                                        AdManager.instance.showDefaultAd(1020)
                                        // After requesting slots 1040 and 1020, it waits 5
                                        // seconds, sends the AdReportClient report, and only then
                                        // checks whether another ad may run.
                                        delay(5000)
                                        AdReportClient.getInstance().report()
                                        if (AppInfo.isAdAllowed()) {
                                            EventTracker.trackTiming(StringDecoder.decode("", ""))
                                            // The follow-up slot 1022 ad reuses rewardLayout and
                                            // tracks its own shown, clicked and reported events;
                                            // its failures are ignored.
                                            AdManager.instance.showAd(
                                                slotId = 1022,
                                                adFallOutCallback = object : AdLoadCallback {
                                                    override fun onAdLoaded(adFlyweight: AdItem) {
                                                        EventTracker.trackRefresh(StringDecoder.decode("", ""))
                                                        ActivityTracker.instance.currentActivity?.let { activity ->
                                                            adFlyweight.show(
                                                                activity,
                                                                binding.rewardLayout,
                                                                object : AdEventListener {
                                                                    override fun onAdShown() {
                                                                        EventTracker.trackTiming(StringDecoder.decode("", ""))
                                                                    }

                                                                    override fun onAdClicked() {
                                                                        EventTracker.trackTiming(StringDecoder.decode("", ""))
                                                                    }

                                                                    override fun onAdFailed(adError: ApiError) {

                                                                    }

                                                                    override fun onAdReported(
                                                                        uuid: String,
                                                                        slotId: Int,
                                                                        platformId: Int,
                                                                        adId: String,
                                                                        price: Long,
                                                                        adActivityTime: Long,
                                                                        requestId: String,
                                                                    ) {
                                                                        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                                                                        EventTracker.trackDownload(StringDecoder.decode("", ""))
                                                                        AdManager.instance.showDefaultAd(1020)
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

                                // Unlike the click path, failure leaves the reward unmarked and
                                // gives the user confirm back to try again.
                                override fun onAdFailed(adError: ApiError) {
                                    loadingDialog.dismissAllowingStateLoss()
                                    TextReporter.dispatchText("", "", ToastUtils)
                                    binding.confirmButton.isClickable = true
                                }

                                override fun onAdReported(
                                    uuid: String,
                                    slotId: Int,
                                    platformId: Int,
                                    adId: String,
                                    price: Long,
                                    adActivityTime: Long,
                                    requestId: String,
                                ) {
                                    ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                                    EventTracker.trackDownload(StringDecoder.decode("", ""))
                                    // This record is what showRewardContent reads from userInfo
                                    // when it reports the coin record.
                                    FirstTaskManager.userInfo = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                                }
                            })
                        }
                    }
                }

                // Load failure is handled exactly like a show failure: loading is dismissed, a
                // message is dispatched and confirm is enabled again.
                override fun onAdFailed() {
                    loadingDialog.dismissAllowingStateLoss()
                    TextReporter.dispatchText("", "", ToastUtils)
                    binding.confirmButton.isClickable = true
                }
            },
            coroutineScope = lifecycleScope
        )
    }
    /**
     * attachToParent is false, so the dialog base class decides where the inflated root is placed.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWifiNoviceRewardBinding = DialogWifiNoviceRewardBinding.inflate(inflater, container, false)
}
