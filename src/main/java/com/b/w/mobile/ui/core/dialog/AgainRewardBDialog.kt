/*
 * Shows a full-screen reward dialog that cannot be cancelled by the user. It plays staged entry
 * animations, loads ads and shows progress toward a withdrawal target. setupViews chains three
 * animators: a content fade-in, then a coin-layer bounce, then a fade-in of the bottom controls.
 * After that it starts the withdraw-item and progress observers. The reward button requests an ad
 * with this dialog as load callback, and onAdLoaded shows it with this dialog as event listener.
 * onAdReported records the ad with TaskManager and refreshes progress, and a matching
 * TaskCompletion event replaces coinNum, which onDismiss later posts on the event bus.
 */
package com.b.w.mobile.ui.core.dialog

import ads.baidu.error.ApiError
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import events.NoviceEvent
import app.common.AppContext
import report.ErrorReporter
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import app.firsttask.AdRecord
import app.wallet.withdraw.CoinCount
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import app.wallet.withdraw.WalletWithdrawManager
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import statusbar.StatusBarHelper
import ValraTor.ColorClickableSpan
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogAgainRewardBBinding
import com.b.w.mobile.ui.core.wallet.WithdrawItemDB
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as both the load callback and the event listener for the ad requested by the reward
 * button, so the results of both phases come back into this same instance. The banner in adFrame
 * uses separate anonymous listeners instead.
 */
class AgainRewardBDialog : BaseRPDialog<DialogAgainRewardBBinding>(), AdLoadCallback, AdEventListener {

    companion object {
        /**
         * The values are stored in the arguments Bundle under decoded keys, and setupViews reads
         * them back through the same decode calls, so a change to a key has to be made in both
         * places.
         */
        fun create(coinNum: Int, taskPosition: String? = null) =
            AgainRewardBDialog().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("", ""), coinNum)
                    putString(StringDecoder.decode("", ""), taskPosition)
                }
            }
    }

    /**
     * Starts from the arguments, and a matching TaskCompletion event overwrites it with its
     * taskReward. Whatever value it holds at dismissal is posted as CoinCount.
     */
    private var coinNum = 0
    /**
     * Filters TaskCompletion events and is the key passed to TaskManager.report, so both depend on
     * it matching the position the task system uses.
     */
    private var taskPosition: String = ""

    override fun getScreenName(): String = StringDecoder.decode("", "")
    override fun getDimAmount(): Float = 0.9f
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAgainRewardBBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // With no arguments the coin count falls back to 0 rather than failing.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        taskPosition = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        // 窗口容器外点击不可取消
        setTouchOutsideCancelable(false)
        // Back presses and outside taps cannot close the dialog, which leaves the close button,
        // with its shrink animation, as the way out.
        setCancelable(false)

        // The reveal runs as three nested animators, each started from the previous one's
        // onAnimationEnd. First a 300 ms fade of the content, then a 600 ms linear scale through
        // 0.75, 1.1 and back to 1, then a 150 ms fade of the bottom controls.
        lifecycleScope.launch {
            setVisible(binding.contentView)
            ValueAnimator.ofFloat(0.1f, 1f).apply {
                duration = 300
                addUpdateListener {
                    binding.contentView.alpha = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launch {
                            binding.coinTotalText.text =
                                (coinNum / TaskManager.getPrefs().getProgress()).toString()
                            setVisible(binding.coinLayer)
                            ValueAnimator.ofFloat(0.75f, 1.1f, 1f).apply {
                                duration = 600
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    binding.coinLayer.scaleX = it.animatedValue as Float
                                    binding.coinLayer.scaleY = it.animatedValue as Float
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                    override fun onAnimationEnd(animation: Animator) {
                                        // The withdraw text is filled in as the bottom view
                                        // becomes visible, so its target and remaining amount are
                                        // ready before the bar animates.
                                        observeWithdrawItems()
                                        setVisible(binding.bottomView)
                                        ValueAnimator.ofFloat(0.3f, 1f).apply {
                                            duration = 150
                                            addUpdateListener {
                                                binding.closeButton.alpha = it.animatedValue as Float
                                                binding.shadowView.alpha = it.animatedValue as Float
                                                binding.progressText.alpha = it.animatedValue as Float
                                                binding.progressBar.alpha = it.animatedValue as Float
                                                binding.coinIcon.alpha = it.animatedValue as Float
                                                binding.coinCountText.alpha = it.animatedValue as Float
                                            }
                                            addListener(object : Animator.AnimatorListener {
                                                override fun onAnimationStart(animation: Animator) {}
                                                override fun onAnimationRepeat(animation: Animator) {}
                                                override fun onAnimationEnd(animation: Animator) {
                                                    // The bar only starts filling once every bottom
                                                    // control has reached full opacity.
                                                    observeProgress()
                                                }

                                                override fun onAnimationCancel(animation: Animator) {}
                                            })
                                            start()
                                        }
                                    }

                                    override fun onAnimationCancel(animation: Animator) {

                                    }

                                })
                                start()
                            }
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {

                    }

                })
                start()
            }
        }

        // A default ad and the slot 1041 banner are requested as soon as the views are set up,
        // independent of the entry animation.
        AdManager.instance.showDefaultAd(2000)
        loadRewardAd()

        // Held in the listener's closure, so the 700 ms debounce applies to this dialog instance
        // only.
        var lastClickTime = 0L
        binding.rewardButton.setOnClickListener {
            // Ignore repeated taps within 700 ms
            if (SystemClock.elapsedRealtime() - lastClickTime > 700) {
                lastClickTime = SystemClock.elapsedRealtime()
                // The ad result arrives later through this dialog's onAdLoaded or one of its
                // onAdFailed overloads.
                notifyActivityClose()
                AdManager.instance.showAd(
                    2000,
                    adFallOutCallback = this@AgainRewardBDialog,
                    coroutineScope = lifecycleScope
                )
            }
        }

        binding.closeButton.setOnClickListener {
            // Runs the overridden dismissal below, which animates before actually closing.
            dismissAllowingStateLoss()
        }

        with(ApplicationScopeViewModelProvider) {
            // Events are delivered on the main dispatcher while the dialog is at least STARTED, so
            // the binding can be touched directly.
            getViewModel(FlowBusCore::class.java).observeEvent<TaskCompletion>(this@AgainRewardBDialog, TaskCompletion::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) {
                // Completions for other task positions are ignored.
                if (it.taskPosition == taskPosition) {
                    notifyActivityDismiss()
                    notifyActivityAffirm()
                    lifecycleScope.launch {
                        // The total text changes 250 ms after the event. The new coinNum is set
                        // inside the delayed block, so onDismiss posts the reward value only after
                        // that delay has passed.
                        delay(250)
                        coinNum = it.taskReward
                        binding.coinTotalText.text =
                            (coinNum / TaskManager.getPrefs().getProgress()).toString()
                    }
                }
            }
        }
    }

    /**
     * Hides the reward hint while the ad occupies adContainer. Passing this as listener routes the
     * ad's clicks and reports to onAdClicked and onAdReported.
     */
    override fun onAdLoaded(adFlyweight: AdItem) {
        notifyActivityAffirm()
        setInvisible(binding.rewardHint)
        adFlyweight.show(
            requireActivity(),
            binding.adContainer,
            this
        )
    }

    /**
     * The error is reported under a decoded position name, and then notifyActivityAffirm is called
     * just as on success, so the dialog stays usable without an ad.
     */
    override fun onAdFailed(adError: ApiError) {
        val position = StringDecoder.decode("", "")
        ErrorReporter.report(position)
        notifyActivityAffirm()
    }

    override fun onAdShown() {
    }

    /**
     * Each click on the reward ad requests a default ad for slot 1040, sized by the ad_width
     * dimension.
     */
    override fun onAdClicked() {
        AdManager.instance.showDefaultAd(
            slotId = 1040,
            adWidth = resources.getDimension(R.dimen.ad_width).toInt()
        )
    }

    /**
     * Builds an AdRecord from the reported fields and files it under taskPosition; requestId is
     * not part of the record. Both observers are then started again so the text and bar reflect
     * the updated balance.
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
        showHint(StringDecoder.decode("", ""))
        TaskManager.report(
            taskPosition,
            AdRecord(
                uuid = uuid,
                slotId = slotId,
                platformId = platformId,
                adId = adId,
                price = price,
                adActivityTime = adActivityTime
            )
        )
        observeWithdrawItems()
        observeProgress()
    }

    /**
     * The parameterless failure overload takes the same steps as the ApiError overload.
     */
    override fun onAdFailed() {
        val position = StringDecoder.decode("", "")
        ErrorReporter.report(position)
        notifyActivityAffirm()
    }

    /**
     * Requests the slot 1041 banner into adFrame. On load the frame is revealed and the ad shown.
     * The frame is hidden again if showing fails or once the ad reports, and a load failure leaves
     * the frame untouched.
     */
    private fun loadRewardAd() {
        AdManager.instance.showAd(
            slotId = 1041,
            adWidth = resources.getDimension(R.dimen.ad_width).toInt(),
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    setVisible(binding.adFrame)
                    AdManager.instance.showDefaultAd(
                        slotId = 1041,
                                    adWidth = AppContext.context!!.resources.getDimension(R.dimen.ad_width).toInt()
                    )
                    adFlyweight.show(requireActivity(), binding.adFrame, object : AdEventListener {
                        override fun onAdShown() {

                        }

                        override fun onAdClicked() {

                        }

                        override fun onAdFailed(adError: ApiError) {
                            setGone(binding.adFrame)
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
                            ParamChecker.checkParams(
                                "", "", uuid, "",
                                "", adId, "",
                                "", requestId
                            )
                            setGone(binding.adFrame)
                        }
                    })
                }

                override fun onAdFailed() {
                }
            },
            coroutineScope = lifecycleScope
        )
    }

    /**
     * For each emission of the item list, takes the first item marked novice and derives the
     * target and remaining amount. With cash 3000 and a divisor of 100 the target is 30, and a
     * balance of 1250 gives currentNum 12.5. The text then shows a remaining 17.50, rounded
     * HALF_UP to two places. Emissions without a novice item change nothing.
     */
    private fun observeWithdrawItems() {
        lifecycleScope.launch {
            WithdrawItemDB.itemDao.getAllItems().collect { items ->
                items.find { it.novice }?.let {
                    val totalNum = it.cash / TaskManager.getPrefs().getProgress().toInt()
                    binding.coinCountText.text = totalNum.toString()

                    val currentNum =
                        (WalletWithdrawManager.amountFlow.value.toFloat() / TaskManager.getPrefs().getProgress())
                    val isAvailable = coinNum >= TaskManager.getPrefs().getProgress()
                    // Once the balance reaches the target, a fixed decoded text replaces the
                    // remaining-amount message.
                    if (currentNum >= totalNum) {
                        binding.progressText.text = StringDecoder.decode("", "")
                    } else {
                        val progressText = StringDecoder.decode("", "") + BigDecimal.valueOf(totalNum.toDouble() - currentNum).setScale(2, RoundingMode.HALF_UP) + StringDecoder.decode("", "") + totalNum + ""
                        val spannableString = SpannableString(progressText)
                        val color = Color.parseColor(StringDecoder.decode("", ""))
                        // The colour span runs from index 2 up to the first occurrence of a
                        // decoded marker. The marker therefore has to appear in progressText after
                        // index 2, or setSpan rejects the range.
                        spannableString.setSpan(object : ColorClickableSpan(color) {
                            override fun onClick(widget: View) {

                            }
                        }, 2,
                            spannableString.indexOf(
                                StringDecoder.decode("", "")
                            ),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.progressText.text = spannableString
                    }
                    // Resets the bar and sets its max to the target, so the fill animated in
                    // observeProgress is measured in the same unit as the target.
                    binding.progressBar.progress = 0
                    binding.progressBar.max = totalNum

                }
            }
        }
    }

    /**
     * On every emission of the item list, the bar restarts from 0 and animates to the current
     * balance over 1000 ms with deceleration. A balance of 12.5 animates to 12 because of the
     * toInt truncation. The platform ProgressBar clamps values above max, so a balance over the
     * target shows a full bar.
     */
    private fun observeProgress() {
        lifecycleScope.launch {
            WithdrawItemDB.itemDao.getAllItems().collect {
                val currentNum =
                    (WalletWithdrawManager.amountFlow.value.toFloat() / TaskManager.getPrefs().getProgress())
                binding.progressBar.progress = 0
                ValueAnimator.ofInt(0, currentNum.toInt()).apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        binding.progressBar.progress = animatedValue
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The reward hint appears only after the fill finishes; onAdLoaded
                            // hides it again while an ad is on screen.
                            setVisible(binding.rewardHint)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }.start()
            }
        }
    }

    /**
     * Hides the close button, shrinks adContainer from full size to 0 over 300 ms, and only then
     * performs the real dismissal.
     */
    override fun dismissAllowingStateLoss() {
        setInvisible(binding.closeButton)
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                binding.adContainer.scaleX = it.animatedValue as Float
                binding.adContainer.scaleY = it.animatedValue as Float
            }
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The labelled super call reaches the base implementation; an unqualified call
                    // would re-enter this override and restart the animation.
                    super@AgainRewardBDialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    /**
     * Whichever way the dialog closes, it notifies the reward listener and posts CoinCount with
     * the latest coinNum, then a PolicyStub and NoviceEvent(false). All of this happens before the
     * base onDismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()
        val provider = ApplicationScopeViewModelProvider
        provider.getViewModel(FlowBusCore::class.java).postEvent(CoinCount::class.java.name, CoinCount(coinNum), 0L)
        provider.getViewModel(FlowBusCore::class.java).postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)
        provider.getViewModel(FlowBusCore::class.java).postEvent(NoviceEvent::class.java.name, NoviceEvent(false), 0L)

        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume rather than once, so the light status bar is set again whenever
        // the dialog returns to the foreground.
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }

}
