/*
 * Shows a full-screen novice reward dialog that animates an amount counting up from zero to
 * rewardAmount / 100 and lets the user claim it or close. Tapping claim, either by hand or when a
 * 3-second countdown ends, shows loadingDialog and requests ad 2001 with this class as the
 * callback. The callbacks below hide the loading dialog again, show the ad in adContainer, and
 * store the reported ad data in FirstTaskManager.userInfo for showRewardContent to pass on.
 * lastAdTime, loadingDialog and the clickable flags of the two buttons are the state these
 * callbacks share. Every dismissal posts NoviceDismissEvent and DismissEvent on the
 * application-scope FlowBusCore.
 */
package com.b.w.mobile.ui.core.novice

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads3.NoviceDismissEvent
import app.ads3.FirstTaskManager
import app.analytics.EventTracker
import app.activitytracking.ActivityTracker
import app.activitytracking.RemoteConfigManager
import app.animation.ViewAnimations as AnimationHelper
import app.common.AppContext
import app.common.TickTimer
import app.common.ToastUtils
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import app.environment.AppInfo
import app.events.DismissEvent
import app.firsttask.AdRecord
import sound.SoundPlayer
import reflect.marker.AdReportClient
import app.task.TaskManager
import app.task.model.TaskReward
import text.FormatBuilder
import app.text2.TextReporter
import ValraTor.TextUpdateListener
import app.util.StringDecoder
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNoviceRewardV2Binding
import com.b.w.mobile.ui.core.dialog.loading.RemittingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoviceRewardDialogV2 :
    BaseNoviceRewardDialog<DialogNoviceRewardV2Binding>(),
    AdLoadCallback,
    AdEventListener {

    /**
     * Holds elapsedRealtime at the moment claim is tapped, so that onAdLoaded can keep the loading
     * dialog visible for at least 2000 ms.
     */
    private var lastAdTime = 0L

    /**
     * Read once per dialog instance and shown divided by 100, so a setting of 8888 makes the
     * animation end at 88.88.
     */
    private val rewardAmount: Int by lazy {
        RemoteConfigManager.getSettings().noviceRewardShow
    }

    /**
     * One instance is created lazily and reused for every claim attempt. Callers check isAdded
     * before dismissing it, because a callback may arrive when it is not showing.
     */
    private val loadingDialog: RemittingDialog by lazy {
        RemittingDialog().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode("", ""), RemoteConfigManager.getSettings().noviceRewardGet)
            }
        }
    }

    /**
     * Set by create(). It falls back to false when there are no arguments.
     */
    private val isRewardFlow: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    override fun getDimAmount():Float =  0f

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceRewardV2Binding {
        val binding = DialogNoviceRewardV2Binding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Builds one of two states. The reward-flow state shows close at once, with no countdown and
     * no coin report. The claim state starts a countdown that auto-taps claim.
     */
    override fun setupViews() {
        dialog?.window?.setType(99)
        // With both set to false, the dialog can only go away through the close button or an
        // explicit dismiss call.
        setTouchOutsideCancelable(false)
        isCancelable = false
        AnimationHelper.createHandWave(binding.leftGlow, binding.rightGlow).start()

        binding.claimButton.setOnClickListener { onClaimClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        if (isRewardFlow) {
            binding.closeButton.setVisible()
            binding.claimButton.setInvisible()
            AnimationHelper.createButtonPress(binding.closeButton).start()
            ValueAnimator.ofFloat(0f, rewardAmount/100f).apply {
                duration = 1500
                interpolator = AccelerateInterpolator()
                addUpdateListener(TextUpdateListener(
                    binding.amountText,
                    FormatBuilder.build("", "", StringBuilder(), "", "", 'f')
                ))
                start()
            }
            binding.tipText.setGone()
            // The !! throws if AppContext.context has not been set.
            AdManager.instance.showDefaultAd(1040, AppContext.context!!.resources.getDimension(R.dimen.FenneRio).toInt(), 0)
            AdManager.instance.showDefaultAd(1022)
        } else {
            AnimationHelper.createButtonPress(binding.claimButton).start()
            ValueAnimator.ofFloat(0f, rewardAmount / 100f).apply {
                duration = 1500
                interpolator = AccelerateInterpolator()
                addUpdateListener(
                    TextUpdateListener(
                        binding.amountText,
                        FormatBuilder.build("", "", StringBuilder(), "", "", 'f')
                    )
                )
                start()
            }

            if (rewardAmount == 8888) {
                SoundPlayer.play(R.raw.AsssssA6251)
            } else {
                SoundPlayer.play(R.raw.AssssA8s355)
            }

            //预拉取广告
            AdManager.instance.showDefaultAd(2001)
            AdManager.instance.showDefaultAd(1022)
            //倒计时结束，自动点击
            TickTimer.launchCountdown(
                totalSeconds = 3,
                scope = lifecycleScope,
                onTick = { sec -> binding.tipText.text = getString(R.string.BgBgg1558gg, sec) },
                onFinish = {
                    if (binding.claimButton.isClickable)
                        binding.claimButton.performClick()
                }
            )
        }

        //收到奖励事件后播放音效
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskReward ->
            lifecycleScope.launchWhenResumed {
                SoundPlayer.play(R.raw.B18aa4aaBa)
            }
        }

        // The banner is made visible only once an ad loads. A failure leaves it untouched.
        AdManager.instance.showAd(1040, resources.getDimension(R.dimen.FenneRio).toInt(), 0, object : AdLoadCallback{
            override fun onAdLoaded(adItem: AdItem) {
                binding.adBanner.setVisible()
                activity?.let { adItem.show(it, binding.adBanner, null) }
            }

            override fun onAdFailed() {}
        }, lifecycleScope)
    }

    /**
     * Clearing clickable first blocks repeat taps. It stays off until onAdFailed turns it back on.
     */
    private fun onClaimClick(view: View) {
        view.isClickable = false
        EventTracker.trackClick(StringDecoder.decode("", ""))
        SoundPlayer.play(R.raw.B4Bggg363gg)
        loadingDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
        lastAdTime = SystemClock.elapsedRealtime()
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        // Passing this routes the load result to onAdLoaded or onAdFailed in this class.
        AdManager.instance.showAd(2001, adFallOutCallback = this, coroutineScope = lifecycleScope)
    }

    /**
     * Clearing clickable ignores further taps, including the auto-tap from showRewardContent's
     * countdown.
     */
    private fun onCloseClick(view: View) {
        view.isClickable = false
        EventTracker.trackClick(StringDecoder.decode("", ""))
        dismissAllowingStateLoss()
    }

    /**
     * Runs for every way the dialog can be dismissed, and posts both events with no delay.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val noviceDismissEvent = NoviceDismissEvent()
        val provider = ApplicationScopeViewModelProvider
        provider.getViewModel(FlowBusCore::class.java)
            .postEvent(NoviceDismissEvent::class.java.name, noviceDismissEvent, 0L)
        val dismissEvent = DismissEvent()
        provider.getViewModel(FlowBusCore::class.java)
            .postEvent(DismissEvent::class.java.name, dismissEvent, 0L)
    }

    /**
     * Suspends while the fragment is not resumed. It then pads the wait up to 2000 ms after the
     * claim tap. For example, a tap at 10000 and a check at 10500 gives a delay of 1500. If 2000
     * ms or more have passed, there is no delay.
     */
    override fun onAdLoaded(adItem: AdItem) {
        EventTracker.trackRefresh(StringDecoder.decode("", ""))
        lifecycleScope.launchWhenResumed {
            val now = SystemClock.elapsedRealtime()
            if (now - lastAdTime < 2000L) {
                val delayTime = 2000L - (now - lastAdTime)
                delay(delayTime)
            }
            if (loadingDialog.isAdded)
                loadingDialog.dismissAllowingStateLoss()
            // Passing this as the listener sends onAdShown, onAdClicked and onAdReported for this
            // ad to this class.
            activity?.let { adItem.show(it, binding.adContainer, this@NoviceRewardDialogV2) }
        }
    }

    /**
     * Handles a failed show the same way as a failed load.
     */
    override fun onAdFailed(adError: ApiError) = onAdFailed()

    override fun onAdShown() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
    }

    /**
     * Dismisses the loading dialog and hides the tip. It then schedules a delayed check for ad
     * 1022, and finally clears the banner and re-requests the default ads.
     */
    override fun onAdClicked() {
        markRewardShown()
        EventTracker.trackClick(StringDecoder.decode("", ""))
        if (loadingDialog.isAdded)
            loadingDialog.dismissAllowingStateLoss()
        binding.tipText.setGone()

        //10秒后若广告已就绪则展示
        lifecycleScope.launch {
            delay(10000L)
            // Both canShowAd and AppInfo.isAdAllowed must pass before ad 1022 is requested.
            if (AdManager.instance.canShowAd(1022, 0, 0)) {
                AdReportClient.getInstance().report()
                if (AppInfo.isAdAllowed()) {
                    EventTracker.trackImpression(StringDecoder.decode("", ""))
                    AdManager.instance.showAd(1022, adFallOutCallback = object : AdLoadCallback {
                        override fun onAdLoaded(adItem: AdItem) {
                            EventTracker.trackRefresh(StringDecoder.decode("", ""))
                            // Shows the ad in whichever activity ActivityTracker reports as
                            // current. Nothing is shown if that is null.
                            ActivityTracker.instance.currentActivity?.let { activity ->
                                adItem.show(activity, binding.adContainer, object : AdEventListener {
                                    override fun onAdShown() {
                                        EventTracker.trackImpression(StringDecoder.decode("", ""))
                                    }

                                    override fun onAdClicked() {
                                        EventTracker.trackClick(StringDecoder.decode("", ""))
                                        AdManager.instance.showDefaultAd(1020)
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
                                        EventTracker.trackPurchase(StringDecoder.decode("", ""))
                                    }
                                })
                            }
                        }

                        override fun onAdFailed() {
                            // A failed load of 1022 falls back to requesting default ad 1020, the
                            // same request a click on it makes.
                            AdManager.instance.showDefaultAd(1020)
                        }
                    }, coroutineScope = lifecycleScope)
                }
            }
        }

        // Empties the banner before hiding it, then re-requests the default ads for slots 1040 and
        // 1022.
        binding.adBanner.removeAllViews()
        binding.adBanner.setGone()
        AdManager.instance.showDefaultAd(1040, AppContext.context!!.resources.getDimension(R.dimen.FenneRio).toInt(), 0)
        AdManager.instance.showDefaultAd(1022)
    }

    /**
     * Re-enables claim so the user can try again. The countdown has already run by then, so it
     * does not tap again.
     */
    override fun onAdFailed() {
        if (loadingDialog.isAdded)
            loadingDialog.dismissAllowingStateLoss()
        binding.claimButton.isClickable = true

        TextReporter.dispatchText("", "", ToastUtils)
    }

    /**
     * Copies every reported field except requestId into FirstTaskManager.userInfo.
     * showRewardContent later passes that value to the coin report.
     */
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        //新人任务埋本地点
        EventTracker.trackPurchase(StringDecoder.decode("", ""))
        FirstTaskManager.userInfo = AdRecord(
            uuid = uuid,
            slotId = slotId,
            platformId = platformId,
            adId = adId,
            price = price,
            adActivityTime = adActivityTime,
        )
    }

    /**
     * Picks the task name from the stored ad price. A price above 3000000 selects the first name.
     * A missing record counts as 0 and selects the second.
     */
    override fun showRewardContent() {
        val adRecord = FirstTaskManager.getAdReport()
        val taskName = if ((adRecord?.price ?: 0) > 3000000){
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        TaskManager.getCoinRecord().report(taskName, FirstTaskManager.userInfo)

        binding.closeButton.setVisible()
        binding.claimButton.setInvisible()
        AnimationHelper.createButtonPress(binding.closeButton).start()

        ValueAnimator.ofFloat(0f, rewardAmount/100f).apply {
            duration = 1500
            interpolator = AccelerateInterpolator()
            addUpdateListener(TextUpdateListener(
                binding.amountText,
                FormatBuilder.build("", "", StringBuilder(), "", "", 'f')
            ))
            start()
        }

        AdManager.instance.showAd(1040, AppContext.context!!.resources.getDimension(R.dimen.FenneRio).toInt(), 0, object : AdLoadCallback{
            override fun onAdLoaded(adItem: AdItem) {
                binding.adBanner.setVisible()
                activity?.let { adItem.show(it, binding.adBanner, null) }
            }

            override fun onAdFailed() {}
        }, lifecycleScope)

        // TaskManager.onResult(true) is deferred until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            TaskManager.onResult(true)
        }
        //倒计时结束,自动点击
        TickTimer.launchCountdown(
            totalSeconds = 3,
            scope = lifecycleScope,
            onTick = {},
            onFinish = {
                if (binding.closeButton.isClickable)
                    binding.closeButton.performClick()
            }
        )
    }


    companion object {
        /**
         * Stores rewarded in the arguments, where isRewardFlow reads it. The default of false
         * opens the claim state.
         */
        fun create(rewarded: Boolean = false): NoviceRewardDialogV2 {
            return NoviceRewardDialogV2().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), rewarded)
                }
            }
        }
    }
}
