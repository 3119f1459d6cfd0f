/*
 * Shows a full-screen, non-cancelable reward dialog that plays ads and reports their results to
 * the task system. setupViews wires the click handlers, fades in the ad image and subscribes to
 * TaskReward and TaskCompletion events on the application-wide FlowBusCore, and each of those
 * events reloads the native ad. Tapping the coin button requests a rewarded ad with this dialog as
 * its callback. onAdLoaded then shows the ad with the dialog as its event listener, and
 * onAdReported passes the ad record to TaskManager under taskPosition. A four-argument countdown
 * Interval is paused and resumed with window focus and with the lifecycle.
 */
package com.b.w.mobile.ui.core.dialog

import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.firsttask.AdRecord
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.environment.AppInfo
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogCommonProgressRpBBinding
import com.b.w.mobile.ui.core.wallet.WithdrawItemDB
import app.common.AppContext
import app.common.ToastUtils
import app.common.setGone as hide
import app.common.setVisible as show
import events.NoviceEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger.AdLogger
import reflect.marker.AdReportClient
import util.StringResolver
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.task.model.TaskReward
import app.text2.TextReporter
import app.analytics.EventTracker
import java.util.concurrent.TimeUnit

/**
 * 进度红包弹窗
 */
class CommonProgressRPBDialog : BaseRPDialog<DialogCommonProgressRpBBinding>(),
    AdLoadCallback, AdEventListener {

    /**
     * Read from the arguments that create writes; when there are no arguments or no stored string,
     * a resolved default is used.
     */
    private val taskPosition by lazy {
        arguments?.getString(StringResolver.resolve("", "")) ?: StringResolver.resolve("", "")
    }
    /**
     * Defaults to false without arguments; it selects the screen name and is carried in the
     * NoviceEvent posted on close.
     */
    private val isNovice by lazy {
        arguments?.getBoolean(StringResolver.resolve("", "")) ?: false
    }

    /**
     * Built lazily, so the Interval exists only once setTimerFocused or the lifecycle block
     * touches it; the tick and finish handlers are helper objects that hold this dialog.
     */
    internal val interval by lazy {
        Interval(4, 1, TimeUnit.SECONDS).apply {
            subscribe(CommonProgressRPBDialogCountdownTick(this@CommonProgressRPBDialog))
                .finish(CommonProgressRPBDialogCountdownDone(this@CommonProgressRPBDialog))
        }
    }
    /**
     * Read only in the TaskCompletion handler; while it is null, that handler skips the loaded-ad
     * check and goes straight to the coin animation.
     */
    var adPosId: Int? = null
    internal var resumePending = false
    private var isFirstLaunch = true
    /**
     * Set by setupViews so that the first pass of the repeatOnLifecycle block only clears it
     * instead of resuming the countdown.
     */
    private var wasCreated = false

    companion object Factory {
        /**
         * 创建弹窗实例
         *
         * @param taskPosition 任务位置
         */
        fun create(taskPosition: String, isNovice: Boolean = false) =
            CommonProgressRPBDialog().apply {
                // These keys must resolve the same as the ones read by the taskPosition and
                // isNovice lazies, or the arguments fall back to defaults.
                arguments = Bundle().apply {
                    putString(StringResolver.resolve("", ""), taskPosition)
                    putBoolean(StringResolver.resolve("", ""), isNovice)
                }
            }
    }

    override fun getScreenName(): String {
        // The result prefixes every EventTracker name built in this class, so novice and regular
        // dialogs are tracked separately.
        return StringResolver.resolve(if (isNovice) "" else "", "")
    }

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.9f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonProgressRpBBinding {
        return DialogCommonProgressRpBBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        wasCreated = true

        dialog?.window?.setType(99)
        observeWithdrawItems()

        // launchWhenResumed suspends the fade until the fragment is at least RESUMED; the alpha
        // goes from 0.1 to 1 over 300 ms.
        lifecycleScope.launchWhenResumed {
            binding.aivAd.show()
            val fadeAnimator = ValueAnimator.ofFloat(0.1f, 1f).apply {
                duration = 300
                addUpdateListener {
                    binding.aivAd.alpha = animatedValue as Float
                }
            }
            // The end of the fade is handled by AnimationEndListener, which receives this dialog.
            fadeAnimator.addListener(
                AnimationEndListener(
                    this@CommonProgressRPBDialog,
                )
            )
            fadeAnimator.start()
        }
        lifecycleScope.launchWhenResumed { pollWindowFocus() }
        AdManager.instance.showDefaultAd(2000)
        setTouchOutsideCancelable(false)
        // Outside touches and back are both disabled, so within this class the dialog is dismissed
        // only from onCloseClick.
        setCancelable(false)
        binding.svTextCoinBuy.setOnClickListener {
            onCoinButtonClick(it)
        }
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        // The observer is active from STARTED and runs on Main.immediate; every TaskReward only
        // reloads the native ad.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskReward ->
            lifecycleScope.launch {
                loadAd()
            }
        }
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: TaskCompletion ->
            lifecycleScope.launch {
                loadAd()
            }

            // Completions for other task positions trigger only the ad reload above.
            if (event.taskPosition == taskPosition) {
                if (adPosId != null) {
                    val adManager = AdManager.instance
                    // hasLoadedAd is checked first, so showAd runs only for an ad that is already
                    // loaded; AdLoadListener gets the event, and the return skips the direct coin
                    // animation.
                    if (adManager.hasLoadedAd(adPosId!!, 0, 0)) {
                        AdManager.instance.showAd(
                            adPosId!!,
                            adFallOutCallback = AdLoadListener(this@CommonProgressRPBDialog, event),
                            coroutineScope = lifecycleScope,
                        )
                        return@observeEvent
                    }
                }
                // Reached when adPosId is null or nothing is loaded at it, so the reward animation
                // plays without an ad.
                launchCoinAnimation(event.taskReward)
            }
        }
        lifecycleScope.launch {
            // On the first pass wasCreated is still true from setupViews and is only cleared; any
            // later pass resumes the countdown, but only while the dialog is showing.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (wasCreated) {
                    wasCreated = false
                } else if (dialog?.isShowing == true) {
                    interval.resume()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLaunch) {
            isFirstLaunch = false
        }
    }

    override fun onAdClicked() {

    }

    override fun onAdLoaded(ad: AdItem) {
        // Runs for the rewarded ad requested by onCoinButtonClick; the ad is shown over clRoot
        // with this dialog as listener, so onAdShown and onAdReported follow.
        notifyActivityAffirm()
        EventTracker.trackScreen(getScreenName() + StringResolver.resolve("", ""))
        activity?.let {
            ad.show(
                it,
                binding.clRoot,
                this@CommonProgressRPBDialog,
            )
        }
        AdManager.instance.showDefaultAd(1020)
    }

    override fun onAdShown() {
        EventTracker.trackImpression(getScreenName() + StringResolver.resolve("", ""))
        AdManager.instance.showDefaultAd(
            1041,
            AppContext.context!!.resources.getDimension(R.dimen.native_ad_width).toInt(),
            0
        )

        // After a 5-second delay the report is sent and, when AppInfo allows ads, slot 1020 is
        // requested; the coroutine belongs to lifecycleScope, so it is cancelled if the dialog is
        // destroyed first.
        lifecycleScope.launch {
            delay(5000)
            AdReportClient.getInstance().report()
            if (AppInfo.isAdAllowed()) {
                EventTracker.trackClick(getScreenName() + StringResolver.resolve("", ""))
                AdManager.instance.showAd(
                    1020,
                    adFallOutCallback = CommonProgressRPBDialogAdLoadCallback(this@CommonProgressRPBDialog),
                    coroutineScope = lifecycleScope,
                )
            }
        }
    }

    override fun onAdFailed() {
        ToastUtils.showMessage(StringResolver.resolve("", ""))
        // The host activity gets the same affirm notification on failure as on a successful load.
        notifyActivityAffirm()
    }

    override fun onAdFailed(code: ApiError) {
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
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)

        EventTracker.trackError(getScreenName() + StringResolver.resolve("", ""))

        showHint(StringResolver.resolve("", ""))
        // The record is filed under this dialog's taskPosition, the same value that the
        // TaskCompletion handler compares against.
        TaskManager.report(
            taskPosition,
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    // Shows the loaded reward-after ad; its report plays the coin animation.
    fun showAd(ad: AdItem, taskCompletedMessage: TaskCompletion) {
        // The listener is an AdEventCallback that carries the completion event, not this dialog,
        // so this class's onAdReported is not the one called for this ad.
        activity?.let { ad.show(it, binding.clRoot, AdEventCallback(this, taskCompletedMessage)) }
    }

    /**
     * Both branches touch the lazy interval, so the first call here creates it.
     */
    fun setTimerFocused(isFocused: Boolean) {
        if (isFocused) {
            AdLogger.d(StringResolver.resolve("", ""))
            interval.resume()
        } else {
            AdLogger.d(StringResolver.resolve("", ""))
            interval.pause()
        }
    }

    /**
     * Called on every TaskReward and TaskCompletion event; the native ad is shown in flAdContainer
     * with no event listener, and a failure is ignored.
     */
    fun loadAd() {
        AdManager.instance.showAd(
            1041,
            resources.getDimension(R.dimen.native_ad_width).toInt(),
            0,
            object : AdLoadCallback {
                override fun onAdLoaded(ad: AdItem) {
                    activity?.let {
                        ad.show(
                            it,
                            binding.flAdContainer,
                            null
                        )
                    }
                }

                override fun onAdFailed() {
                }
            },
            lifecycleScope
        )
    }

    internal fun launchCoinAnimation(coinNum: Int) {
        // Waits until the fragment is resumed, so rewardTask does not run while the dialog is
        // paused.
        lifecycleScope.launchWhenResumed {
            rewardTask(coinNum)
        }
    }

    /**
     * 观察提现列表
     */
    internal fun observeWithdrawItems() {
        // Collection lasts as long as lifecycleScope; each emitted item list goes to the progress
        // collector.
        lifecycleScope.launch {
            WithdrawItemDB.itemDao
                .getAllItems()
                .collect(CommonProgressRPBDialogProgressCollector(this@CommonProgressRPBDialog))
        }
    }

    /**
     * 创建呼吸脉冲动画
     * @param views 需要应用动画的视图
     */
    internal fun createPulseAnimator(vararg views: View): Animator {
        // Scales from 1 to 1.1 and back every 500 ms, so one full pulse takes 1 s; it repeats
        // forever, so the caller must start and cancel the returned Animator.
        return ValueAnimator.ofFloat(1f, 1.1f).apply {
            addUpdateListener { animator ->
                scaleViews(views, animator)
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    /**
     * 执行视图缩放动画
     */
    private fun scaleViews(views: Array<out View>, animator: ValueAnimator) {
        // A mid-animation value such as 1.05 is applied to both axes of every view, which keeps
        // the views in proportion.
        val scale = animator.animatedValue as Float
        views.forEach { view ->
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * 点击领取按钮后展示激励广告
     */
    private fun onCoinButtonClick(
        it: View
    ) {
        // Blocks a second ad request from repeated taps; the button is not made clickable again in
        // this class.
        it.isClickable = false
        notifyActivityClose()
        EventTracker.trackTiming(getScreenName() + StringResolver.resolve("", ""))
        EventTracker.trackClick(getScreenName() + StringResolver.resolve("", ""))
        // With this dialog as the callback, the result arrives in onAdLoaded or in onAdFailed.
        AdManager.instance.showAd(
            2000,
            adFallOutCallback = this,
            coroutineScope = lifecycleScope,
        )
    }

    private fun onCloseClick(view: View) {
        EventTracker.trackTiming(getScreenName() + StringResolver.resolve("", ""))
        // Hiding the close button first stops a second tap before the dismiss takes effect.
        binding.ivClose.hide()
        val event = NoviceEvent(isNovice)
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(NoviceEvent::class.java.name, event, 0L)
        // dismissAllowingStateLoss still dismisses when the host state has already been saved,
        // after NoviceEvent has been posted with no delay.
        dismissAllowingStateLoss()
    }
}
