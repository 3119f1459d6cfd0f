/*
 * Shows a non-cancelable progress dialog for one task position, driven by ads and task events.
 * setupViews draws the ad-count progress, starts the entry animations and a feed ad, and
 * subscribes to TaskReward and TaskCompletion bus events. A reward starts a countdown timer whose
 * finish dismisses the dialog, and a completion cancels that timer; if it matches this task
 * position, the coin amount is shown before dismissing. Tapping confirm requests an ad with the
 * dialog as callback, and the shown ad's report is forwarded to TaskManager as an AdRecord. Window
 * focus pauses and resumes the timer, and every dismissal posts a NoviceEvent.
 */
package com.b.w.mobile.ui.core.dialog

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.firsttask.AdRecord
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.animation.ViewAnimations
import android.animation.AnimatorSet
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogCommonProgressRpBinding
import app.common.AppContext
import app.common.ToastUtils
import app.common.setGone as gone
import app.common.setVisible as visible
import app.text2.TextReporter
import events.NoviceEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger
import report.ErrorReporter
import app.util.StringDecoder
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.task.model.TaskReward
import app.wallet.withdraw.WalletWithdrawManager
import java.util.concurrent.TimeUnit

class CommonProgressRPDialog : BaseRPDialog<DialogCommonProgressRpBinding>(),
    AdLoadCallback, AdEventListener {

    /**
     * Read once, on first access, from the arguments set by create; if there are no arguments or
     * no such key, a decoded default is used instead.
     */
    private val taskPosition: String by lazy {
        arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
    }

    /**
     * Defaults to false when arguments are missing; it chooses the screen name and is sent in the
     * NoviceEvent on dismiss.
     */
    internal val isNovice: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    /**
     * Only read in the TaskCompletion handler; while null, that handler skips the extra ad and
     * goes straight to the coin animation.
     */
    private var adSlotId: Int? = null
    private var dialogReady = false

    /**
     * Built lazily, so the first of start, pause, resume or cancel creates it; its finish callback
     * dismisses the dialog, and the empty subscribe ignores each tick.
     */
    private val timer: Interval by lazy {
        val interval = Interval(4, 1, TimeUnit.SECONDS)
        interval.subscribe { }
            .finish { dismissAllowingStateLoss() }
        interval
    }

    private var firstResume: Boolean = true

    companion object {
        /**
         * Use this factory instead of the constructor, because the lazy fields above expect the
         * arguments it stores.
         */
        fun create(taskPosition: String, novice: Boolean = false): CommonProgressRPDialog {
            val fragment = CommonProgressRPDialog()
            fragment.arguments = Bundle().apply {
                putString(StringDecoder.decode("", ""), taskPosition)
                putBoolean(StringDecoder.decode("", ""), novice)
            }
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommonProgressRpBinding {
        return DialogCommonProgressRpBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode(if (isNovice) "" else "", "")
    }

    /**
     * -1 is the value of MATCH_PARENT in Android layout params.
     */
    override fun getWindowWidth(): Int = -1

    override fun getWindowHeight(): Int = -1

    override fun getDimAmount(): Float = 0f

    override fun setupViews() {
        dialogReady = true
        dialog?.window?.setType(99)

        // Slot 2000 is the same slot that onConfirmClick later requests with this dialog as
        // callback.
        AdManager.instance.showDefaultAd(2000)
        AdManager.instance.showDefaultAd(1020)

        // With both cancel paths off, the dialog closes only through the close button, the timer,
        // the coin animation or code calling dismiss.
        setTouchOutsideCancelable(false)
        setCancelable(false)

        // Handling of animation
        val buttonAnim = ViewAnimations.createButtonPress(binding.confirmButton)
        val handWaveAnim = ViewAnimations.createHandWave(binding.handImage, binding.handWave)
        val dialogBounce = ViewAnimations.createDialogBounce(binding.animLayer)
        // When the bounce ends, the listener starts the button press and the hand wave together,
        // so they always follow the entry bounce.
        dialogBounce.addListener(AnimatorChainListener(buttonAnim, handWaveAnim))
        dialogBounce.start()

        // Show the close button after a delay
        lifecycleScope.launch {
            delay(3500)
            binding.closeButton.visible()
        }

        // The feed ad goes into adContainer; the activity check drops the ad if the callback
        // arrives after the fragment has left its activity.
        AdManager.instance.showAd(
            1041,
            resources.getDimension(R.dimen.feed_ad_width).toInt(),
            0,
            object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    val ctx = activity ?: return
                    adFlyweight.show(ctx, binding.adContainer, null)
                }

                override fun onAdFailed() {}
            },
            lifecycleScope
        )

        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        val coins = WalletWithdrawManager.getAdCount()
        val target = 5
        // Integer percent of the target of 5, e.g. 3 ads gives 3 * 100 / 5 = 60; it is not
        // clamped, so 7 ads would pass 140.
        val progress = coins * 100 / target

        with(binding.progressBar) {
            setProgress(progress)
        }
        binding.progressText.text = getString(R.string.progress_count, coins, target)

        if (coins >= target) {
            binding.hintText.setText(StringDecoder.decode("", ""))
        } else {
            // This branch runs only when coins < target, so rest is at least 1, e.g. 3 ads gives
            // 2.
            val rest = (target - coins).coerceAtLeast(0)
            val left = getString(R.string.progress_remaining, rest)
            val ss = SpannableString(left)
            val countColor = Color.parseColor(StringDecoder.decode("", ""))
            // The first colour runs from character 2 up to the first marker; the second, set
            // below, runs from three characters past that marker to the end of the text.
            ss.setSpan(
                object : CharacterStyle() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.color = countColor
                    }
                },
                2,
                left.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tailColor = Color.parseColor(StringDecoder.decode("", ""))
            ss.setSpan(
                object : CharacterStyle() {
                    override fun updateDrawState(tp: TextPaint) {
                        tp.color = tailColor
                    }
                },
                left.indexOf(StringDecoder.decode("", "")) + 3,
                left.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.hintText.text = ss
        }

        // Collected on the main dispatcher only while the fragment is at least STARTED, so events
        // arriving when it is stopped are not handled.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskReward::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: TaskReward ->
            lifecycleScope.launch {
                timer.start()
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
                // Cancelled on every completion event, even one for another task position, so the
                // countdown never dismisses after any completion.
                timer.cancel()
            }
            if (event.taskPosition == taskPosition) {
                if (adSlotId != null) {
                    // When the ad can be shown, both of its callbacks run the coin animation, and
                    // the return skips the fallback call below so the animation does not run
                    // twice.
                    if (AdManager.instance.canShowAd(adSlotId!!, 0, 0)) {
                        AdManager.instance.showAd(
                            adSlotId!!,
                            adFallOutCallback = object : AdLoadCallback {
                                override fun onAdLoaded(adFlyweight: AdItem) {
                                    val ctx = activity
                                    if (ctx != null) {
                                        adFlyweight.show(ctx, binding.contentLayout, null)
                                    }
                                    showCoinAnimation(event.taskReward)
                                }

                                override fun onAdFailed() {
                                    showCoinAnimation(event.taskReward)
                                }
                            },
                            coroutineScope = lifecycleScope
                        )
                        return@observeEvent
                    }
                }
                showCoinAnimation(event.taskReward)
            }
        }

        // Pause the timer while the dialog window is unfocused
        lifecycleScope.launch {
            // The listener is added once the lifecycle reaches CREATED, and awaitCancellation
            // keeps it registered until the lifecycle falls below that state, when the finally
            // block removes it.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val decorView = dialog?.window?.decorView ?: return@repeatOnLifecycle
                val listener = ViewTreeObserver.OnWindowFocusChangeListener { onFocusChanged(it) }
                decorView.viewTreeObserver.addOnWindowFocusChangeListener(listener)
                try {
                    awaitCancellation()
                } finally {
                    val observer = decorView.viewTreeObserver
                    // ViewTreeObserver throws IllegalStateException on a dead observer, so removal
                    // happens only while it is alive.
                    if (observer.isAlive) {
                        observer.removeOnWindowFocusChangeListener(listener)
                    }
                }
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // Blocks a second tap from sending another ad request before this one is answered.
        view.isClickable = false

        notifyActivityClose()
        EventTracker.trackScreen(getScreenName() + StringDecoder.decode("", ""))
        EventTracker.trackClick(getScreenName() + StringDecoder.decode("", ""))

        // Passing this routes the result to this class's onAdLoaded or onAdFailed, and through
        // them to the AdEventListener methods below.
        AdManager.instance.showAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
    }

    private fun onCloseClick(view: View) {
        EventTracker.trackScreen(getScreenName() + StringDecoder.decode("", ""))
        binding.closeButton.gone()
        dismissAllowingStateLoss()
    }

    /**
     * A load failure still calls notifyActivityAffirm, as a successful load does.
     */
    override fun onAdFailed() {
        ErrorReporter.report(StringDecoder.decode("", ""))
        notifyActivityAffirm()
    }

    override fun onAdLoaded(adFlyweight: AdItem) {
        EventTracker.trackRefresh(getScreenName() + StringDecoder.decode("", ""))
        notifyActivityAffirm()
        val ctx = activity ?: return
        // Passing this as listener makes the shown ad call onAdReported, onAdClicked,
        // onAdFailed(ApiError) and onAdShown here.
        adFlyweight.show(ctx, binding.contentLayout, this)
    }

    private fun showCoinAnimation(coinNum: Int) {
        // Waits until the fragment is resumed, then shows the amount, e.g. 50 becomes "+50", and
        // dismisses 600 ms later.
        lifecycleScope.launchWhenResumed {
            binding.hintText.text = "+$coinNum"
            delay(600)
            dismissAllowingStateLoss()
        }
    }

    // The close button only works while the dialog has the focus; the timer pauses meanwhile.
    private fun onFocusChanged(focused: Boolean) {
        binding.closeButton.isEnabled = focused
        binding.closeButton.isClickable = focused
        if (focused) {
            Logger.log(StringDecoder.decode("", ""))
            timer.resume()
        } else {
            Logger.log(StringDecoder.decode("", ""))
            timer.pause()
        }
    }

    /**
     * Only the end callback acts: it starts both animators at the same moment, and the other
     * callbacks do nothing.
     */
    class AnimatorChainListener(
        private val animator: Animator,
        private val animatorSet: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            animator.start()
            animatorSet.start()
        }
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
        // The ad values are checked before they are tracked and reported.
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
        EventTracker.trackPurchase(getScreenName() + StringDecoder.decode("", ""))
        showHint(StringDecoder.decode("", ""))
        // Ties the ad record to this dialog's task position, so TaskManager knows which task the
        // ad was watched for.
        TaskManager.report(
            taskPosition,
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    override fun onAdClicked() {
        EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))
        // Requests a default ad for the feed slot 1041; the not-null assertion throws if
        // AppContext.context is null.
        AdManager.instance.showDefaultAd(
            1041,
            AppContext.context!!.resources.getDimension(R.dimen.feed_ad_prefetch_width).toInt(),
            0
        )
    }

    override fun onAdFailed(adError: ApiError) {
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onAdShown() {
    }

    /**
     * Every dismissal posts the NoviceEvent, whatever closed the dialog, with the isNovice flag
     * read from the arguments.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = NoviceEvent(isNovice)
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(NoviceEvent::class.java.name, event, 0L)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }
}
