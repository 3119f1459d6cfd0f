/*
 * Shows a full-screen reward dialog that counts up a coin amount and offers a button that requests
 * a further ad. On setup it reads the coin count and task position from its arguments and runs an
 * entrance bounce. When the bounce ends, it starts the button and hand animations and requests a
 * default ad, while a separate ad is loaded into an in-dialog container. Tapping the reward button
 * requests an ad with this dialog as load and event callback. A reported ad is recorded with
 * TaskManager, and a TaskCompletion event for the same task position replaces coinNum. Closing
 * shrinks the dialog before the real dismiss, and onDismiss posts whatever coinNum holds at that
 * moment.
 */
package com.b.w.mobile.ui.core.dialog

import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.animation.ViewAnimations as AnimationHelper
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogAgainRewardBinding
import app.common.ToastUtils
import app.common.setGone as hide
import app.common.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statusbar.StatusBarHelper
import app.wallet.withdraw.CoinCount
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.firsttask.AdRecord
import ValraTor.animateNumber
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub

class AgainRewardDialog : BaseRPDialog<DialogAgainRewardBinding>(), AdLoadCallback, AdEventListener {

    /**
     * Puts both values into the arguments bundle so they survive fragment recreation; setupViews
     * reads them back with the same StringDecoder.decode keys.
     */
    companion object Factory {
        fun create(coinNum: Int, taskPosition: String? = null): AgainRewardDialog {
            val fragment = AgainRewardDialog()
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode("", ""), coinNum)
                putString(StringDecoder.decode("", ""), taskPosition)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts from the argument and may be overwritten by a matching TaskCompletion before
     * onDismiss reads it.
     */
    private var coinNum = 0
    private var taskPosition = ""

    override fun getWindowWidth(): Int = -1

    override fun getWindowHeight(): Int = -1

    override fun getDimAmount(): Float = 0f

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun setupViews() {
        // Missing arguments leave coinNum at 0.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        taskPosition = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        // Outside taps and back presses are both disabled, so the dialog closes through
        // dismissAllowingStateLoss rather than a plain cancel.
        setTouchOutsideCancelable(false)
        isCancelable = false

        val buttonAnimation = AnimationHelper.createButtonPress(binding.rewardButton)
        val handAnimatorSet = AnimationHelper.createHandWave(binding.handLeftImage, binding.handRightImage)
        val dialogBounceAnimation = AnimationHelper.createDialogBounce(binding.dialogLayer)

        // Chaining through the listener makes the press and hand animations begin only after the
        // bounce has finished.
        dialogBounceAnimation.addListener(RewardAnimatorListener(buttonAnimation, handAnimatorSet))
        dialogBounceAnimation.start()

        // After a 250 ms pause the close button appears and the coin text animates to coinNum over
        // 1200 ms.
        lifecycleScope.launch {
            delay(250L)

            binding.closeButton.setVisible()
            binding.coinText.animateNumber(endNumber = coinNum.toFloat(), duration = 1200L)
        }

        // Ignore taps that follow the previous one within 700 ms
        var lastClickTime = 0L
        binding.rewardButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime > 700L) {
                lastClickTime = SystemClock.elapsedRealtime()
                notifyActivityClose()
                // notifyActivityClose runs before the request; onAdLoaded, onAdFailed and the
                // ApiError failure each call notifyActivityAffirm afterwards.
                AdManager.instance.showAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Requests slot 1041 at the dimen width with height 0; the container is made visible only
        // on load and hidden again on report or show failure, while a load failure leaves it
        // untouched.
        AdManager.instance.showAd(1041, resources.getDimension(R.dimen.ad_container_width).toInt(), 0, object : AdLoadCallback {
            override fun onAdLoaded(adItem: AdItem) {
                binding.adContainer.setVisible()
                adItem.show(requireActivity(), binding.adContainer, object : AdEventListener {
                    override fun onAdShown() {}

                    override fun onAdClicked() {}

                    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                        binding.adContainer.hide()
                    }

                    override fun onAdFailed(adError: ApiError) {
                        binding.adContainer.hide()
                    }
                })
            }

            override fun onAdFailed() {}
        }, lifecycleScope)

        // Delivery happens on Dispatchers.Main.immediate only while the dialog is at least
        // STARTED; events whose taskPosition differs are ignored.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { message: TaskCompletion ->
            if (message.taskPosition == taskPosition) {
                notifyActivityDismiss()
                notifyActivityAffirm()
                // Example: with an argument of 50 and a taskReward of 120, the text counts to 120
                // over 1000 ms and onDismiss later posts CoinCount(120).
                lifecycleScope.launch {
                    delay(250L)
                    coinNum = message.taskReward
                    binding.coinText.animateNumber(endNumber = coinNum.toFloat(), duration = 1000L)
                }
            }
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ) = DialogAgainRewardBinding.inflate(layoutInflater, parent, false)

    /**
     * The base dismiss runs only from onAnimationEnd, so the dialog stays attached while
     * dialogLayer scales from 1 to 0 over 300 ms.
     */
    override fun dismissAllowingStateLoss() {

        binding.closeButton.hide()

        // Halfway through, the value is 0.5, so both axes shrink together and the layer keeps its
        // proportions.
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.dialogLayer.scaleX = value
                binding.dialogLayer.scaleY = value
            }
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    super@AgainRewardDialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator.start()
    }

    /**
     * The order is the reward listener first, then the CoinCount and PolicyStub events posted with
     * 0 delay, then the base dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()
        val coinCount = CoinCount(coinNum)
        val provider = ApplicationScopeViewModelProvider
        provider.getViewModel(FlowBusCore::class.java).postEvent(CoinCount::class.java.name, coinCount, 0L)
        val policyStub = PolicyStub()
        provider.getViewModel(FlowBusCore::class.java).postEvent(PolicyStub::class.java.name, policyStub, 0L)
        super.onDismiss(dialog)
    }

    /**
     * The loaded reward ad is drawn over rootLayout, and its events come back to this dialog's
     * AdEventListener methods.
     */
    override fun onAdLoaded(adItem: AdItem) {
        notifyActivityAffirm()
        adItem.show(requireActivity(), binding.rootLayout, this)
    }

    /**
     * A load failure shows a toast and still calls notifyActivityAffirm, pairing with the
     * notifyActivityClose made on tap.
     */
    override fun onAdFailed() {
        ToastUtils.showMessage(StringDecoder.decode("", ""))
        notifyActivityAffirm()
    }

    override fun onAdShown() {
    }

    /**
     * A click on the reward ad triggers a default request for slot 1040 at the preload width.
     */
    override fun onAdClicked() {
        AdManager.instance.showDefaultAd(1040, resources.getDimension(R.dimen.ad_preload_width).toInt(), 0)
    }

    override fun onAdFailed(adError: ApiError) {
        ToastUtils.showMessage(StringDecoder.decode("", ""))
        notifyActivityAffirm()
    }

    /**
     * Builds the AdRecord from every report field except requestId; the coin amount changes only
     * later, through the TaskCompletion observer.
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
        TaskManager.report(taskPosition, AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    /**
     * Holds the animators to start once the entrance bounce ends, and then also requests default
     * ad 2000, the same slot the reward button uses.
     */
    class RewardAnimatorListener(
        private val animator: Animator,
        private val set: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            animator.start()
            set.start()
            AdManager.instance.showDefaultAd(2000)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Reapplied on every resume, so the light status bar is set again after the app returns from
     * an ad screen.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }
}
