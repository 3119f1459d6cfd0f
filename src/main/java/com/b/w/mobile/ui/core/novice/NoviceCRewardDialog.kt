/*
 * Plays a timed entrance sequence on a full-screen, non-cancellable reward dialog, runs two
 * countdowns and, on claim, shows a loading dialog while an ad is requested. setupViews chains the
 * badge animators through end listeners, and the last step hands the panel and rays animators to
 * rewardHide. Both countdowns and taps go through the claim button, whose clickable flag decides
 * whether another ad request may start; only onAdFailed sets it back to true. A loaded ad goes to
 * showRewardAd, and showRewardContent runs TaskManager.onResult, shows the tip and dismisses the
 * dialog.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.ads.AdItem
import app.activitytracking.RemoteConfigManager
import app.analytics.EventTracker
import app.text2.TextReporter
import app.common.TickTimer
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import app.common.ToastUtils
import app.util.StringDecoder
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogCNoviceRewardBinding
import com.b.w.mobile.ui.core.getLoadingDialog
import com.b.w.mobile.ui.core.showNoviceRewardTip
import app.task.TaskManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 新人奖励弹窗（C 版）
 * Novice reward dialog, variant C.
 */
class NoviceCRewardDialog : BaseNoviceRewardDialog<DialogCNoviceRewardBinding>() {

    /**
     * The loading dialog is built on first access only, so showDialogAndRequestAd, onAdFailed and
     * dialogOf all work on one instance: the one shown is the one later dismissed.
     */
    private val rewardDialogLazy = lazy { getLoadingDialog() }
    private val rewardDialog: BaseDialog<*> get() = rewardDialogLazy.value

    override fun getDimAmount(): Float = 0.90f

    /**
     * Set in wall-clock milliseconds when the overlay fade actually begins, not when setupViews
     * runs.
     */
    private var startTime: Long = 0L
    /**
     * Every animator duration and both delays are multiplied by this; at 1 each runs for its
     * literal value, at 2 the whole sequence would take twice as long.
     */
    private val durationScale: Long = 1L

    override fun getGravity(): Int = Gravity.TOP

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?
    ): DialogCNoviceRewardBinding = DialogCNoviceRewardBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Non-cancellable, also when the user taps outside
        setTouchOutsideCancelable(false)
        // Together with the line above, the dialog can only close through code, such as
        // dismissAllowingStateLoss in showRewardContent.
        setCancelable(false)

        // =====================================================
        // 遮罩淡入，开始时记录时间并播放奖励动画
        // Overlay fade-in; records the start time and plays the reward animation when it begins
        // =====================================================
        val overlayFadeIn = ObjectAnimator.ofFloat(binding.overlay, StringDecoder.decode("", ""), 0f, 1f).apply {
            duration = 250L * durationScale
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {
                    // The reward animation begins together with the overlay fade, so both share
                    // this start time.
                    startTime = System.currentTimeMillis()
                    binding.rewardAnim.playAnimation()
                }
                override fun onAnimationEnd(animator: android.animation.Animator) {}
                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
        }

        // Spinner fades in and rotates once; the flash coroutine starts together with the rotation
        val spinnerFadeIn = ObjectAnimator.ofFloat(binding.spinner, StringDecoder.decode("", ""), 0.15f, 1f).apply {
            // The spinner fades from 0.15 rather than 0, so it appears at once at low opacity.
            duration = 150L * durationScale
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {
                    // Visibility is set in the start listener, so the spinner becomes visible only
                    // when its fade starts.
                    binding.spinner.setVisible()
                }
                override fun onAnimationEnd(animator: android.animation.Animator) {}
                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
        }

        // Values run from 0 to 360 with deceleration, so the turn is fast at first and slows to a
        // stop after 300 ms.
        val spinnerFlash = ObjectAnimator.ofFloat(binding.spinner, StringDecoder.decode("", ""), 0f, 360f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300L * durationScale
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {
                    // Launched in lifecycleScope, so the confetti step is cancelled if the
                    // dialog's lifecycle ends first; with scale 1 it fires 150 ms into the 300 ms
                    // turn.
                    lifecycleScope.launch {
                        flashDelay()
                    }
                }
                override fun onAnimationEnd(animator: android.animation.Animator) { }
                override fun onAnimationCancel(animator: android.animation.Animator) { }
                override fun onAnimationRepeat(animator: android.animation.Animator) { }
            })
        }

        // Badge 缩放入场与回弹
        // Badge entrance: scale overshoot, then bounce back
        val badgeScaleX1 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 0.15f, 1.1f).apply { duration = 300L * durationScale }
        // Each X animator has the same values and duration as its Y partner; only the Y animators
        // carry listeners, so the X steps stay in step only while those durations match.
        val badgeScaleY1 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 0.15f, 1.1f).apply { duration = 300L * durationScale }
        val badgeScaleX2 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 1.1f, 0.95f).apply { duration = 230L * durationScale }
        val badgeScaleY2 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 1.1f, 0.95f).apply { duration = 230L * durationScale }
        val badgeScaleX3 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 0.95f, 1.02f).apply { duration = 150L * durationScale }
        val badgeScaleY3 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 0.95f, 1.02f).apply { duration = 150L * durationScale }
        // Glow fade-in, started when the third badge step begins
        val glowFadeIn = ObjectAnimator.ofFloat(binding.glow, StringDecoder.decode("", ""), 0.15f, 1f).apply {
            // Matches the 150 ms of the third badge step, which it starts with, so glow and bounce
            // end together.
            duration = 150L * durationScale
        }

        // Badge最终小幅回弹
        // Final small bounce back to settle
        val badgeScaleX4 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 1.02f, 1f).apply { duration = 190L * durationScale
        }
        // Settles the badge at exactly 1 after the 1.02 overshoot of step three.
        val badgeScaleY4 = ObjectAnimator.ofFloat(binding.badge, StringDecoder.decode("", ""), 1.02f, 1f).apply { duration = 190L * durationScale
        }

        // Panel slide-up and fade-out, handed to rewardHide once the badge has settled
        val panelSlide = ObjectAnimator.ofFloat(binding.panel, StringDecoder.decode("", ""), 0f, -resources.getDimension(R.dimen.Bbbb0bBb971)).apply {
            // The end value is the negated dimension, so the panel moves that distance in the
            // negative direction while slowing down.
            interpolator = DecelerateInterpolator()
            duration = 150L * durationScale
        }
        // Runs in parallel with the slide, since rewardHide starts both at once.
        val panelFadeOut = ObjectAnimator.ofFloat(binding.panel, StringDecoder.decode("", ""), 1f, 0f).apply {
            interpolator = DecelerateInterpolator()
            duration = 150L * durationScale
        }

        // Rays fade-in
        val raysFadeIn = ObjectAnimator.ofFloat(binding.rays, StringDecoder.decode("", ""), 0.15f, 1f).apply {
            // The rays get 230 ms, longer than the 150 ms panel animators, so they finish last.
            duration = 230L * durationScale
        }

        // Visibility is set only at start, so the rays are not shown during rewardHide's 500 ms
        // wait.
        raysFadeIn.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animator: android.animation.Animator) {
                binding.rays.setVisible()
            }
            override fun onAnimationEnd(animator: android.animation.Animator) { }
            override fun onAnimationCancel(animator: android.animation.Animator) { }
            override fun onAnimationRepeat(animator: android.animation.Animator) { }
        })

        // The confetti is set to gone after one play, so it no longer takes layout space once it
        // ends.
        binding.confetti.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) { }
            override fun onAnimationEnd(animation: android.animation.Animator) {
                binding.confetti.setGone()
            }
            override fun onAnimationCancel(animation: android.animation.Animator) { }
            override fun onAnimationRepeat(animation: android.animation.Animator) { }
        })


        // Worked timing at scale 1: 300 + 230 + 150 + 190 = 870 ms for the badge chain, then 500
        // ms in rewardHide, so the panel and rays start about 1370 ms after the first step begins.
        badgeScaleY1.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animator: android.animation.Animator) { }
            override fun onAnimationEnd(animator: android.animation.Animator) {
                badgeScaleX2.start()
                badgeScaleY2.start()
            }
            override fun onAnimationCancel(animator: android.animation.Animator) { }
            override fun onAnimationRepeat(animator: android.animation.Animator) { }
        })
        // Starts the third step only when the second has ended, so the scales never overlap.
        badgeScaleY2.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animator: android.animation.Animator) { }
            override fun onAnimationEnd(animator: android.animation.Animator) {
                badgeScaleX3.start()
                badgeScaleY3.start()
            }
            override fun onAnimationCancel(animator: android.animation.Animator) { }
            override fun onAnimationRepeat(animator: android.animation.Animator) { }
        })
        // badgeScaleY3 has two listeners; Android calls both, in the order added, so the glow
        // starts as the step begins and step four starts when it ends.
        badgeScaleY3.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animator: android.animation.Animator) {
                binding.glow.setVisible()
                glowFadeIn.start()
            }
            override fun onAnimationEnd(animator: android.animation.Animator) { }
            override fun onAnimationCancel(animator: android.animation.Animator) { }
            override fun onAnimationRepeat(animator: android.animation.Animator) { }
        })
        // Starting step four here keeps the final settle strictly after the 0.95 to 1.02 bounce.
        badgeScaleY3.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animator: android.animation.Animator) { }
            override fun onAnimationEnd(animator: android.animation.Animator) {
                badgeScaleX4.start()
                badgeScaleY4.start()
            }
            override fun onAnimationCancel(animator: android.animation.Animator) { }
            override fun onAnimationRepeat(animator: android.animation.Animator) { }
        })
        badgeScaleY4.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animator: android.animation.Animator) { }
            override fun onAnimationEnd(animator: android.animation.Animator) {
                // A coroutine is needed because rewardHide suspends for its delay, and a listener
                // callback cannot suspend.
                lifecycleScope.launch {
                    rewardHide(panelSlide, panelFadeOut, raysFadeIn)
                }
            }
            override fun onAnimationCancel(animator: android.animation.Animator) { }
            override fun onAnimationRepeat(animator: android.animation.Animator) { }
        })

        // =====================================================
        // Kick off the parallel animators; the badge chain continues from badgeScaleY1
        // =====================================================
        overlayFadeIn.start()
        // The overlay, both spinner animators and the first badge pair all start in the same
        // frame; every later badge step hangs off badgeScaleY1.
        spinnerFadeIn.start()
        spinnerFlash.start()
        badgeScaleX1.start()
        badgeScaleY1.start()

        // Ratio of the configured value to its unit
        val result = RemoteConfigManager.getSettings().noviceRewardShow.toFloat() /
            RemoteConfigManager.getSettings().tokenRate
        // The setting is turned into a Float and divided by tokenRate, e.g. 5000 / 10000 = 0.5,
        // shown as "0.5"; a tokenRate of 0 gives Infinity, or NaN when both are 0, under Float
        // rules.
        binding.configList.text = result.toString()

        // =====================================================
        // 7s / 60s 倒计时，结束时若领取按钮仍可点击则自动点击
        // 7s/60s countdowns; on finish each clicks the claim button if it is still clickable
        // =====================================================
        TickTimer.launchCountdown(
            totalSeconds = 7,
            scope = lifecycleScope,
            onTick = { remaining ->
                binding.amountFlow.text = "$remaining${StringDecoder.decode("", "")}"
            },
            onFinish = {
                val btn = binding.claimButton
                if (!btn.isClickable) return@launchCountdown
                btn.performClick()
            }
        )

        // Seconds below 10 are padded, e.g. 7 becomes "07". The 7-second countdown ends first and
        // clicks the button, so this one finds it disabled, unless onAdFailed has made it
        // clickable again, in which case it clicks and retries.
        TickTimer.launchCountdown(
            totalSeconds = 60,
            scope = lifecycleScope,
            onTick = { remaining ->
                val formatted = if (remaining < 10) "0$remaining" else remaining.toString()
                binding.balanceFlow.text = "${StringDecoder.decode("", "")}$formatted${StringDecoder.decode("", "")}"
            },
            onFinish = {
                val btn = binding.claimButton
                if (!btn.isClickable) return@launchCountdown
                btn.performClick()
            }
        )

        // =====================================================
        // Claim button: disable it, then show the reward dialog and request an ad
        // =====================================================
        binding.claimButton.setOnClickListener { view ->
            view.isClickable = false
            // The button is disabled before the request so that the countdown finish checks skip
            // it while an ad is pending.
            showDialogAndRequestAd()
        }
    }

    /**
     * lifecycleScope uses Main.immediate, so when called on the main thread applyPromoLater starts
     * running before the tip is shown and the dialog is dismissed.
     */
    override fun showRewardContent() {
        lifecycleScope.launch {
            applyPromoLater()
        }
        // If the fragment is no longer attached, activity is null and the tip is skipped;
        // dismissal still happens.
        activity?.let { showNoviceRewardTip(it) }
        dismissAllowingStateLoss()
    }

    // The confetti bursts while the spinner flashes.
    private suspend fun flashDelay() {
        // This 150 ms wait places the confetti midway through the spinner's 300 ms rotation.
        delay(150L * durationScale)
        binding.confetti.setVisible()
        binding.confetti.playAnimation()
    }

    // Once the badge has settled, the panel slides away and the rays fade in.
    private suspend fun rewardHide(vararg animators: android.animation.Animator) {
        // After the wait, every animator passed in starts in argument order in the same frame, so
        // they run in parallel.
        delay(500L * durationScale)
        animators.forEach { it.start() }
    }

    private suspend fun applyPromoLater() {
        // Called with true; the shown body has no suspension point of its own.
        TaskManager.onResult(true)
    }

    /**
     * Shows the reward dialog, hides the hint and requests an ad.
     * If the ad fails, the dialog is dismissed, a toast is shown and the claim button becomes clickable again.
     */
    private fun showDialogAndRequestAd() {
        // Shown through the host activity's fragment manager; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        rewardDialog.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))

        // Invisible rather than gone, so the hint keeps its space and the layout does not shift.
        binding.hint.setInvisible()

        EventTracker.trackTiming(StringDecoder.decode("", ""))

        // The callback and the scope are passed by name; the request runs in lifecycleScope.
        AdManager.instance
            .showAd(
                2001,
                adFallOutCallback = object : AdLoadCallback {
                    override fun onAdLoaded(adFlyweight: AdItem) {
                        EventTracker.trackDownload(StringDecoder.decode("", ""))
                        // On load, showDefaultAd is called with 1022 before the loaded item is
                        // handed to showRewardAd.
                        AdManager.instance.showDefaultAd(1022)

                        lifecycleScope.launch {
                            // this@NoviceCRewardDialog passes the dialog itself, not the receiver
                            // of the launch block.
                            showRewardAd(adFlyweight, this@NoviceCRewardDialog)
                        }
                    }

                    override fun onAdFailed() {
                        rewardDialog.dismissAllowingStateLoss()
                        TextReporter.dispatchText(
                            "",
                            "",
                            ToastUtils
                        )
                        // Making the button clickable again lets a tap, or the 60-second
                        // countdown's finish, start a new request.
                        binding.claimButton.isClickable = true
                    }
                },
                coroutineScope = lifecycleScope
            )
    }

    companion object {
        /**
         * These accessors expose a given instance's binding and loading dialog; calling dialogOf
         * creates the loading dialog if it was not yet accessed.
         */
        fun bindingOf(dialog: NoviceCRewardDialog) = dialog.binding

        fun dialogOf(dialog: NoviceCRewardDialog) = dialog.rewardDialog
    }
}
