/*
 * Shows a full-screen dialog that the user cannot cancel, counts a coin amount up on screen, plays
 * reward sounds and, on a tap, either closes itself or requests a rewarded ad. setupViews picks
 * the visuals from the arguments and starts a countdown that taps the reward image automatically.
 * A tap goes through onRewardClick. When not in auto mode, it stores the tap time and requests ad
 * 2001 with this dialog as the load callback. onAdLoaded then shows the ad no sooner than 2 s
 * after the tap, and onAdReported records the ad and runs showRewardContent. A matching
 * TaskCompletion event raises the amount and switches on auto mode, so the next tap just closes
 * the dialog. The image's isClickable flag serves as the guard against handling the same tap
 * twice.
 */
package com.b.w.mobile.ui.core.novice

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.animation.ViewAnimations as AnimUtils
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNoviceRewardBinding
import app.common.TickTimer
import app.common.ToastUtils
import app.common.setGone as hideView
import ValraTor.TextUpdateListener
import ads.baidu.error.ApiError
import app.task.model.TaskCompletion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.firsttask.AdRecord
import sound.SoundPlayer
import app.util.StringDecoder
import app.task.RewardCallback
import app.task.TaskManager
import text.FormatBuilder
import app.text2.TextReporter

/**
 * 新手奖励弹窗
 * */
class NoviceRewardDialog : BaseNoviceRewardDialog<DialogNoviceRewardBinding>(), AdLoadCallback, AdEventListener, RewardCallback {

    /**
     * When true, a tap on the reward image only tracks the click and dismisses the dialog. It is
     * read from the arguments in setupViews and set again by a matching task-completion event.
     */
    private var isAutoReward = false
    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceRewardBinding {
        return DialogNoviceRewardBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // If the arguments are missing, the dialog falls back to non-auto mode with a count of 0.
        isAutoReward = arguments?.getBoolean(StringDecoder.decode("", ""), false) ?: false
        val coinNum = arguments?.getInt(StringDecoder.decode("", ""), 0) ?: 0
        setTouchOutsideCancelable(false)
        this.isCancelable = false
        val buttonAnim = AnimUtils.createButtonPress(binding.image21)
        val lightAnimator = AnimUtils.createHandWave(binding.image8, binding.image1)
        buttonAnim.start()
        lightAnimator.start()

        if (isAutoReward) {
            lifecycleScope.launchWhenResumed {
                hideView(binding.buttonCash)
                binding.image21.setImageResource(R.drawable.img_reward_received)
                SoundPlayer.play(R.raw.sound_coin_gain)
                delay(1600)
                SoundPlayer.play(R.raw.sound_coin_finish)
            }
        } else if (coinNum == 8888) {
            SoundPlayer.play(R.raw.sound_big_reward)
            binding.image21.setImageResource(R.drawable.img_big_reward)
        } else {
            SoundPlayer.play(R.raw.sound_reward)
            binding.image21.setImageResource(R.drawable.img_reward)
        }

        // Animates from 0 to coinNum/100 over 1500 ms, so 8888 coins ends at 88.88. The division
        // is done in floating point, so the fractional part is kept.
        val rewardAnim = ValueAnimator.ofFloat(0f, coinNum / 1.0f / 100f).setDuration(1500)
        val format = FormatBuilder.build("", "", StringBuilder(), "", "", 'f')
        rewardAnim.interpolator = AccelerateInterpolator()
        rewardAnim.addUpdateListener(TextUpdateListener(this.binding.text, format))
        rewardAnim.start()

        // Taps are routed through onRewardClick so that its clickable guard applies to both manual
        // and automatic taps.
        binding.image21.setOnClickListener {
            onRewardClick(it)
        }

        // When the countdown of 3 ends, the simulated tap passes through the same guard, so it
        // does nothing after a manual tap has already run.
        TickTimer.launchCountdown(3, lifecycleScope, { }) { binding.image21.performClick() }


        val adManager = AdManager.instance
        adManager.showDefaultAd(2001)
        adManager.showDefaultAd(1020)

        // 监听任务完成事件
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(this@NoviceRewardDialog, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { event: TaskCompletion ->
            // 只处理对应任务的完成事件
            if (event.taskPosition == StringDecoder.decode("", "")) {
                // Waits until the dialog is resumed, so an event that arrives while it is paused
                // is handled later.
                lifecycleScope.launchWhenResumed {
                    delay(700)
                    // 播放数字增加动画
                    isAutoReward = true
                    notifyActivityDismiss()
                    // Counts from the old amount to the new one. With coinNum 8888 and taskReward
                    // 500, the text runs from 88.88 to 93.88.
                    val anim = ValueAnimator.ofFloat(coinNum / 1.0f / 100f, (coinNum + event.taskReward) / 1.0f / 100f)
                        .setDuration(1200)
                    val animFormat = FormatBuilder.build("", "", StringBuilder(), "", "", 'f')
                    anim.interpolator = AccelerateInterpolator()
                    anim.addUpdateListener(TextUpdateListener(this@NoviceRewardDialog.binding.text, animFormat))
                    anim.start()
                    hideView(binding.buttonCash)
                    binding.image21.setImageResource(R.drawable.img_reward_received)
                    // Makes the image tappable again, because the earlier tap in onRewardClick
                    // left it non-clickable.
                    binding.image21.isClickable = true
                    SoundPlayer.play(R.raw.sound_coin_gain)
                    delay(1600)
                    SoundPlayer.play(R.raw.sound_coin_finish)

                    TickTimer.launchCountdown(3, lifecycleScope, { }) { binding.image21.performClick() }
                }
            }
        }

        // Shows the ad in adContainerPortrait when it loads; if loading fails, nothing happens.
        adManager.showAd(1041, resources.getDimension(R.dimen.dp_26).toInt(), 0, object : AdLoadCallback {
            override fun onAdLoaded(ad: AdItem) {
                ad.show(requireActivity(), this@NoviceRewardDialog.binding.adContainerPortrait, null)
            }

            override fun onAdFailed() {

            }
        }, lifecycleScope)
    }

    /**
     * Set on a non-auto tap and read by onAdLoaded to enforce the 2-second minimum.
     */
    private var clickStartTime: Long = 0

    private fun onRewardClick(view: View) {
        // Clearing isClickable at once turns later taps into no-ops. onAdFailed and the task event
        // turn it back on.
        if (!view.isClickable) return
        view.isClickable = false
        if (isAutoReward) {
            EventTracker.trackClick(StringDecoder.decode("", ""))
            dismissAllowingStateLoss()
        } else {
            EventTracker.trackClick(StringDecoder.decode("", ""))
            SoundPlayer.play(R.raw.sound_button_click)
            notifyActivityClose()
            clickStartTime = SystemClock.elapsedRealtime()
            // Passing this dialog as the callback means the onAdLoaded and onAdFailed below handle
            // this request.
            AdManager.instance.showAd(2001, adFallOutCallback = this, coroutineScope = lifecycleScope)
        }
    }

    override fun onAdLoaded(ad: AdItem) {
        lifecycleScope.launchWhenResumed {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // 检测是否大于两秒
            val isLongTime = elapsedRealtime - clickStartTime >= 2000L
            if (!isLongTime) {
                delay(2000L - (elapsedRealtime - clickStartTime))
            }
            notifyActivityAffirm()
            // Passes this dialog as the event listener, so the overrides below receive the ad's
            // events.
            ad.show(requireActivity(), this@NoviceRewardDialog.binding.contentLayout, this@NoviceRewardDialog)
        }
    }

    override fun onAdFailed() {
        // Makes the image tappable again so the user can retry the ad.
        notifyActivityAffirm()
        TextReporter.dispatchText("", "", ToastUtils)
        binding.image21.isClickable = true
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
        EventTracker.trackPurchase(StringDecoder.decode("", ""))
        // Bundles the reported ad fields, all except requestId, into a record for the coin record.
        val record = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        TaskManager.getCoinRecord().report(StringDecoder.decode("", ""), record)
        this@NoviceRewardDialog.showRewardContent()
    }

    override fun showRewardContent() {
        // Waits until resumed, since the ad may still be covering the dialog when this is called.
        lifecycleScope.launchWhenResumed {
            showHint(StringDecoder.decode("", ""))
            TaskManager.onResult(true)
        }
    }

    override fun onAdShown() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
    }

    override fun onError(code: Int, message: String) {}

    override fun onAdClicked() {
        markRewardShown()
        EventTracker.trackClick(StringDecoder.decode("", ""))
        // Calls the same notifier that onAdLoaded calls just before showing the ad.
        notifyActivityAffirm()
    }

    override fun onAdFailed(adError: ApiError) {}

    override fun onReward(rewardCoinNumber: Long) {}
}
