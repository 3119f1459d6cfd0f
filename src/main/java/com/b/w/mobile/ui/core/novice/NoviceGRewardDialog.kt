/*
 * Shows a full-screen new-user reward dialog. It displays a remotely configured amount, plays a
 * sound, pops the amount panel in with a scale animation and loads an embedded ad into its
 * container two seconds after setup. Tapping the secondary image starts a rewarded-ad flow: a
 * loading dialog is shown, a rewarded ad is loaded and displayed after a one-second delay, and its
 * report callback stores an AdRecord in FirstTaskManager before the reward tip is shown and this
 * dialog closes. Clicking that ad attaches a 30-second progress overlay to the current activity's
 * decor view, and reward verification fills the bar and triggers a further ad check. The loading
 * dialog, tips binding and progress animator are created lazily and shared between these
 * callbacks.
 */
package com.b.w.mobile.ui.core.novice

import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.ads.RewardVerifyAware
import app.ads.RewardVerifyCallback
import app.analytics.EventTracker
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.animation.ViewAnimations as ButtonAnimator
import app.activitytracking.ActivityTracker
import app.activitytracking.RemoteConfigManager
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogNoviceGRewardBinding
import com.b.w.mobile.ui.core.databinding.LayoutNoviceGTipsBinding
import com.b.w.mobile.ui.core.getLoadingDialog
import com.b.w.mobile.ui.core.showNoviceRewardTip
import app.text2.TextReporter
import app.common.setVisible
import app.util.StringDecoder
import ads.view.ShowDialogHelper
import app.environment.AppInfo
import ads.baidu.error.ApiError
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.firsttask.AdRecord
import reflect.marker.AdReportClient
import sound.SoundPlayer
import app.ads3.FirstTaskManager
import app.common.ToastUtils
import app.api.response.UsageTracker

/**
 * 新人奖励弹窗
 */
class NoviceGRewardDialog : BaseNoviceRewardDialog<DialogNoviceGRewardBinding>() {

    /**
     * The Lazy is kept apart from the delegated property so the loading dialog is built only on
     * first use of baseDialog; showRewardAd shows it, and the failure, click and report callbacks
     * of that flow dismiss it.
     */
    private val dialogLazy = lazy { getLoadingDialog() }
    private val baseDialog by dialogLazy

    // 日期格式
    private val dateFormat = SimpleDateFormat(
        StringDecoder.decode3js("", ""),
        Locale.CHINA
    )

    /**
     * Inflated on first access from the host activity; the same root is added to a decor view in
     * attachToWindow, and its progress bar is driven by progressAnimator and by reward
     * verification.
     */
    private val tipsBindingLazy = lazy { LayoutNoviceGTipsBinding.inflate(LayoutInflater.from(this.activity)) }
    private val tipsBinding by tipsBindingLazy

    /**
     * Counts from 0 to 100 as integers; duration and update listener are set in attachToWindow,
     * and onRewardVerified cancels it early.
     */
    private val progressAnimatorLazy = lazy { ValueAnimator.ofInt(0, 100) }
    private val progressAnimator by progressAnimatorLazy

    /**
     * Used as the prefix of every event name this dialog sends to EventTracker.
     */
    override fun getScreenName(): String = StringDecoder.decode3js("", "")

    /**
     * Width and height are both MATCH_PARENT, so the dialog window covers the whole screen.
     */
    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Populates and animates the dialog, wires both click handlers and schedules the embedded ad
     * load; the delayed steps run in lifecycleScope, so they are dropped if that scope is
     * cancelled first.
     */
    override fun setupViews() {
        AdManager.instance.showDefaultAd(1020)

        // 根据金额是否有小数点显示对应文本
        val config = RemoteConfigManager
        // noviceRewardShow is divided by 100 for display: 12800 has no remainder and shows 128,
        // while 1250 takes the else branch and is formatted from 12.5f with the DecimalFormat
        // pattern.
        if (config.getSettings().noviceRewardShow % 100 == 0) {
            binding.amountText.text = (config.getSettings().noviceRewardShow / 100).toString()
        } else {
            binding.amountText.text =
                DecimalFormat(StringDecoder.decode3js("", "")).format(config.getSettings().noviceRewardShow / 100f)
        }

        // Only the exact value 12800 selects the separate max-reward sound; every other amount
        // plays the normal one.
        if (config.getSettings().noviceRewardShow == 12800) {
            SoundPlayer.play(R.raw.novice_reward_max)
        } else {
            SoundPlayer.play(R.raw.novice_reward)
        }

        lifecycleScope.launch {
            // The scale layer stays hidden for 200 ms after setup and is then revealed.
            delay(200L)
            setVisible(binding.scaleLayer)

            lifecycleScope.launch {
                // Scales from 0.75 up to 1.1 and back to 1 over 450 ms with linear timing, giving
                // an overshoot-and-settle pop.
                ValueAnimator.ofFloat(0.75f, 1.1f, 1f).apply {
                    duration = 450L
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        // X and Y receive the same value, so the panel scales uniformly.
                        binding.scaleLayer.scaleX = animatedValue as Float
                        binding.scaleLayer.scaleY = animatedValue as Float
                    }
                    start()
                }
            }
        }

        // Starts the grow animation on the image whose click starts the rewarded-ad flow.
        ButtonAnimator.createButtonGrow(binding.secondaryImage).start()
        binding.openAppButton.setOnClickListener {
            EventTracker.trackScreen(getScreenName() + StringDecoder.decode3js("", ""))
            // The action is the host package name followed by a decoded suffix, plus an extra and
            // a category, so it resolves only to a component declaring that action and category;
            // the dialog closes right after starting it.
            val intent = Intent("${context?.packageName}${StringDecoder.decode3js("", "")}").apply {
                putExtra(StringDecoder.decode3js("", ""), StringDecoder.decode3js("", ""))
                this.addCategory(StringDecoder.decode3js("", ""))
            }
            context?.startActivity(intent)
            dismissAllowingStateLoss()
        }

        binding.secondaryImage.setOnClickListener {
            showRewardAd()
        }

        // Formats UsageTracker.elapsedMillis with dateFormat, which uses Locale.CHINA.
        binding.dateText.text = dateFormat.format(UsageTracker.elapsedMillis)
        lifecycleScope.launch {
            // The embedded ad is requested two seconds after setup rather than immediately.
            delay(2000L)
            loadAndShowAd()
        }
    }

    /**
     * 加载广告
     */
    private fun loadAndShowAd() {
        // Requests slot 1042 at novice_ad_height; on load, the container is made visible before
        // the ad is shown into it, then slot 1040 is requested at the same height. A failed load
        // leaves the container as it was.
        EventTracker.trackRefresh(getScreenName() + StringDecoder.decode3js("", ""))

        AdManager.instance.showAd(1042, resources.getDimension(R.dimen.novice_ad_height).toInt(), 0, object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                setVisible(binding.adContainer)
                adFlyweight.show(requireActivity(), binding.adContainer, null)
                AdManager.instance.showDefaultAd(1040, resources.getDimension(R.dimen.novice_ad_height).toInt())
            }

            override fun onAdFailed() {

            }
        }, lifecycleScope)
    }

    /**
     * checkForAds
     */
    private fun checkAndShowAd() {
        // Inside a coroutine, the AdReportClient report is sent first, and slot 1024 is requested
        // only when AppInfo.isAdAllowed() returns true.
        lifecycleScope.launch {
            AdReportClient.getInstance().sendReport()

            // 检查新人任务或者任务是否结束
            if (AppInfo.isAdAllowed()) {
                EventTracker.trackRefresh(getScreenName() + StringDecoder.decode3js("", ""))
                AdManager.instance.showAd(1024, adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(adFlyweight: AdItem) {
                        EventTracker.trackImpression(getScreenName() + StringDecoder.decode3js("", ""))
                        // The loaded ad is shown over binding.root in whichever activity is
                        // current; if none is tracked, it is not shown.
                        ActivityTracker.instance.currentActivity?.run {
                            adFlyweight.show(this, binding.root, object : AdEventListener {
                                override fun onAdShown() {
                                    EventTracker.trackDownload(getScreenName() + StringDecoder.decode3js("", ""))
                                }

                                override fun onAdClicked() {
                                    EventTracker.trackDownload(getScreenName() + StringDecoder.decode3js("", ""))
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
                                    requestId: String
                                ) {
                                    // Forwards the reported uuid, adId and requestId to
                                    // ParamChecker before tracking the event.
                                    ParamChecker.checkParams(
                                        "",
                                        "",
                                        uuid,
                                        "",
                                        "",
                                        adId,
                                        "",
                                        "",
                                        requestId
                                    )
                                    EventTracker.trackDownload(getScreenName() + StringDecoder.decode3js("", ""))
                                }
                            })
                        }
                    }

                    override fun onAdFailed() {
                    }
                }, coroutineScope = lifecycleScope)
            }
        }
    }

    /**
     * 展示激励广告
     */
    private fun showRewardAd() {
        // The activity's fragment manager is passed twice to ShowDialogHelper together with the
        // loading dialog, which stays up until a callback below dismisses it.
        val manager = requireActivity().supportFragmentManager
        ShowDialogHelper.showDialog(
            "",
            "",
            manager,
            "",
            "",
            baseDialog,
            manager
        )
        EventTracker.trackRefresh(getScreenName() + StringDecoder.decode3js("", ""))

        // Slot 2002 carries the rewarded ad; if loading fails outright, the loading dialog is
        // dismissed and a toast message is dispatched.
        AdManager.instance.showAd(2002, adFallOutCallback = object : AdLoadCallback {
            // Only items implementing RewardVerifyAware get a verification callback; it cancels
            // the progress animation, sets the bar to 100 and then runs checkAndShowAd.
            override fun onAdLoaded(adFlyweight: AdItem) {
                (adFlyweight as? RewardVerifyAware)?.setRewardVerifyCallback(object :
                    RewardVerifyCallback {
                    override fun onRewardVerified() {
                        tipsBinding?.run {
                            progressAnimator.cancel()
                            tipsBinding.progressBar.progress = 100
                            checkAndShowAd()
                        }
                    }
                })

                EventTracker.trackImpression(getScreenName() + StringDecoder.decode3js("", ""))
                // Also calls showDefaultAd for slot 1024, the slot checkAndShowAd requests after
                // verification.
                AdManager.instance.showDefaultAd(1024)

                lifecycleScope.launch {
                    // The ad is shown one second after loading; since this runs in lifecycleScope,
                    // it is skipped if that scope ends during the wait.
                    delay(1000L)
                    adFlyweight.show(requireActivity(), binding.root, object : AdEventListener {
                        override fun onAdShown() {
                            EventTracker.trackError(getScreenName() + StringDecoder.decode3js("", ""))
                        }

                        override fun onAdClicked() {
                            // A click closes the loading dialog, marks the reward as shown and
                            // overlays the progress tip on the current activity, which may differ
                            // from this dialog's own activity.
                            baseDialog.dismissAllowingStateLoss()
                            markRewardShown()
                            EventTracker.trackDownload(getScreenName() + StringDecoder.decode3js("", ""))
                            ActivityTracker.instance.currentActivity?.run {
                                attachToWindow(this)
                            }
                        }

                        override fun onAdFailed(adError: ApiError) {
                            baseDialog.dismissAllowingStateLoss()
                            TextReporter.dispatchText("", "", ToastUtils)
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
                            // The report completes the reward: its fields become an AdRecord
                            // stored in FirstTaskManager.userInfo, reporting is disabled there,
                            // the reward tip is shown and slot 1020 is requested again, as at
                            // setup.
                            baseDialog.dismissAllowingStateLoss()
                            ParamChecker.checkParams(
                                "",
                                "",
                                uuid,
                                "",
                                "",
                                adId,
                                "",
                                "",
                                requestId
                            )
                            EventTracker.trackDownload(getScreenName() + StringDecoder.decode3js("", ""))

                            val record = AdRecord(
                                uuid,
                                slotId,
                                platformId,
                                adId,
                                price,
                                adActivityTime
                            )

                            FirstTaskManager.userInfo = record
                            FirstTaskManager.disableReport()

                            showRewardContent()
                            AdManager.instance.showDefaultAd(1020)
                        }
                    })
                }
            }

            override fun onAdFailed() {
                baseDialog.dismissAllowingStateLoss()
                TextReporter.dispatchText("", "", ToastUtils)
            }
        }, coroutineScope = lifecycleScope)
    }

    /**
     * Shows the reward tip only while the dialog still has an activity, then dismisses the dialog
     * 300 ms later, allowing state loss.
     */
    override fun showRewardContent() {
        activity?.run {
            showNoviceRewardTip(this)
        }

        lifecycleScope.launch {
            delay(300L)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 在窗口上添加进度提示
     */
    private fun attachToWindow(context: Activity) {
        // Only a FrameLayout decor view receives the overlay; otherwise nothing is added and the
        // animator is not started.
        val decorView = context.window.decorView
        if (decorView is FrameLayout) {
            try {
                // The tip is a square of novice_tips_size, aligned left and pushed down by
                // novice_tips_top_margin.
                tipsBinding.root.layoutParams = FrameLayout.LayoutParams(
                    context.resources.getDimension(R.dimen.novice_tips_size).toInt(),
                    context.resources.getDimension(R.dimen.novice_tips_size).toInt()
                ).apply {
                    gravity = Gravity.LEFT
                    topMargin = context.resources.getDimension(R.dimen.novice_tips_top_margin).toInt()
                }
                // addView throws if the root already has a parent, such as after an earlier click;
                // the catch absorbs it, and the animator below is then not started.
                decorView.addView(tipsBinding.root)

                // Over 30000 ms the value rises evenly from 0 to 100, for example reaching about
                // 50 at 15 seconds, and each update is written to the progress bar.
                progressAnimator.duration = 30000L
                progressAnimator.addUpdateListener {
                    // 更新进度条
                    val progress: Int = it.animatedValue as Int
                    tipsBinding.progressBar.progress = progress
                }

                progressAnimator.start()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Inflated with attachToParent false, leaving attachment of the root to the caller.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceGRewardBinding =
        DialogNoviceGRewardBinding.inflate(inflater, container, false)
}
