/*
 * Runs a novice reward dialog that cannot be cancelled, plays intro animations and counts down 3
 * seconds before requesting the reward ad for slot 2001. The request comes from a button tap, from
 * the countdown ending, or from onResume after the countdown has ended; rewardShown lets only one
 * request run at a time. When the ad loads, the dialog waits until 2s have passed since the
 * request and shows it with itself as event listener. onAdReported records the reward through
 * TaskManager and dismisses the dialog, and a failed load clears rewardShown so the next trigger
 * can request again.
 */
package com.b.w.mobile.ui.core.novice

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.activitytracking.ActivityTracker
import app.activitytracking.RemoteConfigManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.ads3.FirstTaskManager
import app.analytics.EventTracker
import app.animation.ViewAnimations as AnimationHelper
import app.common.TickTimer
import app.common.ToastUtils
import app.common.setVisible
import app.firsttask.AdRecord
import app.shell.Slot
import sound.SoundPlayer
import app.task.TaskManager
import app.text2.TextReporter
import app.util.StringDecoder
import android.animation.Animator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNoviceRpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the load callback for slot 2001 and as the event listener for the ad shown from it.
 */
class NoviceRpDialog : BaseDialog<DialogNoviceRpBinding>(), AdLoadCallback, AdEventListener {

    // Guards against requesting the reward ad twice while one is in progress
    private var rewardShown = false

    // Time of the reward request; the ad is shown no earlier than 2s after it
    private var lastShowTime: Long = 0L

    // Set when the countdown ends so that the reward is shown automatically on resume
    private var pendingAutoShow = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceRpBinding {
        return DialogNoviceRpBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // With both of these off, this class closes the dialog only through
        // dismissAllowingStateLoss in onAdReported.
        setTouchOutsideCancelable(false)
        setCancelable(false)

        startIntroAnimations()

        // onTick writes each remaining second into timerText. onFinish sets pendingAutoShow and
        // makes the button unclickable, so the rest of the flow is automatic.
        TickTimer.launchCountdown(
            totalSeconds = 3,
            scope = lifecycleScope,
            onTick = { remaining ->
                binding.timerText.text = getString(R.string.BgBgg1558gg, remaining)
            },
            onFinish = {
                pendingAutoShow = true
                setVisible(binding.timerText)
                binding.rewardButton.isClickable = false

                // If the dialog is already resumed, show immediately
                if (isResumed) {
                    // When the dialog is not resumed, onResume acts on pendingAutoShow instead.
                    showReward(true)
                }
            }
        )

        binding.rewardButton.setOnClickListener {
            // A manual tap passes false, which only changes the tracked timing event. rewardShown
            // still blocks a second request if the countdown also ends.
            showReward(false)
        }

        // For example, noviceRewardShow 100 and progress 4 display 25.
        val amount = RemoteConfigManager.getSettings().noviceRewardShow / TaskManager.getPrefs().getProgress()
        binding.countdownText.text = amount.toString()

        binding.animationView.setAnimation(StringDecoder.decode("", ""))
        binding.animationView.setImageAssetsFolder(StringDecoder.decode("", ""))
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Replays the animation 600ms after each run, so it loops with a gap. The coroutine is
            // tied to lifecycleScope, so the loop ends with the dialog's lifecycle.
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay((600).toLong())

                    binding.animationView.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        SoundPlayer.play(R.raw.B297gg0gBgg)
    }

    override fun getDimAmount(): Float = 0f

    override fun getWindowWidth(): Int = -1

    override fun getWindowHeight(): Int = -1

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun onAdShown() {
        EventTracker.trackScreen(StringDecoder.decode("", ""))
    }

    /**
     * Plays the bounce on the bottom layer, then starts the close icon and
     * hand animations once the bounce has ended.
     */
    private fun startIntroAnimations() {
        val rewardButtonAnim = AnimationHelper.createButtonPress(binding.closeIcon)
        val leftWave  = binding.leftHand
        val rightWave = binding.rightHand
        val handAnim = AnimationHelper.createHandWave(leftWave, rightWave)

        val target = binding.bounceLayer
        val bounceAnimator = AnimationHelper.createDialogBounce(target)

        bounceAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
            override fun onAnimationCancel(animation: android.animation.Animator) {}

            override fun onAnimationEnd(animation: android.animation.Animator) {
                rewardButtonAnim.start()
                handAnim.start()
                // These are the slot ids that are later shown by showReward (2001) and onAdClicked
                // (1020).
                AdManager.instance.findFirstAdUnitId(2001)
                AdManager.instance.findFirstAdUnitId(1020)
                // This is the first play of the animation that the listener in setupViews keeps
                // replaying.
                binding.animationView.playAnimation()
            }
        })

        bounceAnimator.start()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // After the 400ms wait, pendingAutoShow is checked. If a failure has cleared
            // rewardShown, each later resume requests the ad again.
            delay(400)
            if (pendingAutoShow) {
                showReward(true)
            }
        }
    }

    private fun showReward(auto: Boolean) {
        // Duplicate triggers return here until onAdFailed resets the flag.
        if (rewardShown) return
        rewardShown = true
        if (!auto) {
            EventTracker.trackTiming(StringDecoder.decode("","",))
        } else {
            EventTracker.trackTiming(StringDecoder.decode("","",))
        }

        SoundPlayer.play(R.raw.B4Bggg363gg)

        // Each request starts with notifyActivityClose. notifyActivityAffirm is called before the
        // ad shows, when it fails without an ApiError, or when it is clicked.
        notifyActivityClose()
        lastShowTime = SystemClock.elapsedRealtime()
        // The dialog is this request's load callback, so the result returns through onAdLoaded or
        // onAdFailed.
        AdManager.instance.showAd(2001, adFallOutCallback = this, coroutineScope = lifecycleScope)
    }

    override fun onAdLoaded(adFlyweight: AdItem) {
        // launchWhenResumed holds the show until the dialog is resumed again.
        lifecycleScope.launchWhenResumed {
            // Wait until at least 2s have passed since the reward was requested
            val elapsed = SystemClock.elapsedRealtime() - lastShowTime
            if (elapsed < 2000) {
                // For example, a load after 500ms waits 1500ms more, while a load after 2500ms
                // shows at once.
                val ms = 2000 - (elapsed)
                delay(ms)
            }

            notifyActivityAffirm()
            adFlyweight.show(
                requireActivity(),
                binding.root,
                this@NoviceRpDialog
            )
        }
    }

    override fun onAdFailed(adError: ApiError) {
        // This variant only re-enables requests. It neither calls notifyActivityAffirm nor
        // dispatches text.
        rewardShown = false
    }

    override fun onAdFailed() {
        notifyActivityAffirm()
        rewardShown = false

        TextReporter.dispatchText("","", ToastUtils)
    }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        // Treated as the successful completion of the reward ad.
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)

        EventTracker.trackPurchase(StringDecoder.decode("","",))
        // FirstTaskManager.counter is reset before the reward is recorded.
        FirstTaskManager.counter = 0
        lifecycleScope.launchWhenResumed {
            showHint(StringDecoder.decode("", ""))

            // Adds this price to the previous report's price, using 0 when there is none. For
            // example, 2,000,000 plus 1,500,000 gives 3,500,000, which takes the first key, while
            // a total of exactly 3,000,000 takes the second.
            val sum = price + (FirstTaskManager.getAdReport()?.price ?: 0)

            val keyName = if (sum > 3000000)  StringDecoder.decode("","") else StringDecoder.decode("","")

            val adReward = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)

            // The result is recorded before the dialog dismisses itself, which ends its
            // lifecycleScope.
            TaskManager.onResult(true)
            TaskManager.getCoinRecord().report(keyName, adReward)


            dismissAllowingStateLoss()
        }
    }

    override fun onAdClicked() {
        EventTracker.trackImpression(StringDecoder.decode("","",))
        // Each Slot event up to DESTROYED is tracked on the main dispatcher.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .observeEvent<Slot>(
                this,
                Slot::class.java.name,
                Lifecycle.State.DESTROYED,
                Dispatchers.Main.immediate,
                false
            ) {
                EventTracker.trackTiming(StringDecoder.decode("","",))
            }

        notifyActivityAffirm()
        lifecycleScope.launch {
            // The 10s wait runs in lifecycleScope, so the slot 1020 ad is requested only if the
            // dialog's lifecycle is still alive then.
            delay(10_000)

            if (AdManager.instance.canShowAd(1020, 0, 0)) {
                AdManager.instance.showAd(1020, adFallOutCallback = object : AdLoadCallback{
                    override fun onAdLoaded(adFlyweight: AdItem) {
                        // The ad is shown in the tracked current activity rather than
                        // requireActivity(), with no event listener. Nothing is shown when there
                        // is no current activity.
                        ActivityTracker.instance.currentActivity?.let { activity ->
                            adFlyweight.show(
                                activity,
                                binding.root,
                                null
                            )
                        }

                    }

                    // A failure for slot 1020 has no effect on this dialog.
                    override fun onAdFailed() {
                    }
                }, coroutineScope = lifecycleScope)
            }
        }
    }

}
