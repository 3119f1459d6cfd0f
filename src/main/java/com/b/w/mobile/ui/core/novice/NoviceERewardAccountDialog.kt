/*
 * Shows a full-screen, top-aligned reward dialog that the user can leave only through its close
 * button. Setup plays a sound, fills the amount view from remote config settings, then runs a
 * timed reveal. The reveal waits 500 ms, fades the amount in over 150 ms, waits 180 ms more, then
 * scales the reward layer up over 250 ms. Both animation stages run inside coroutines in
 * lifecycleScope. Tapping close dismisses the dialog and posts two events on the
 * application-scoped FlowBusCore.
 */
package com.b.w.mobile.ui.core.novice

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.activitytracking.RemoteConfigManager
import app.common.setVisible
import util.StringResolver
import sound.SoundPlayer
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNoviceERewardAccountBinding
import app.bus.BusDispatcher.sendBusEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads3.FirstTaskManager
import app.ads3.UnusedMarkerOne
import app.wallet.withdraw.PolicyStub

class NoviceERewardAccountDialog : BaseDialog<DialogNoviceERewardAccountBinding>() {

    override fun getDimAmount() = 0.9f
    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity() = Gravity.TOP

    override fun getScreenName() = StringResolver.resolve("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceERewardAccountBinding {
        return DialogNoviceERewardAccountBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Both outside touches and the back key are turned off, so the close button is the only
        // way out.
        setTouchOutsideCancelable(false)
        isCancelable = false

        SoundPlayer.play(R.raw.times_10001)
        val amount = RemoteConfigManager.getSettings().noviceRewardGet
        // A zero remainder means the amount is a whole multiple of 100. For example, 300 takes
        // this branch while 250 takes the else branch.
        val remainder = amount % 100
        if (remainder == 0) {
            val centAmount = amount / 100
            val amountText = centAmount.toString()
            // For 300, centAmount is 3, so padZeros receives the digit count 1.
            binding.amountView.setAmountText(FirstTaskManager.padZeros(amountText.length), false)

        } else {
            // For 250 this gives 2.5f; its string is split and the lengths of both parts go to
            // padZeros around a literal dot.
            val singleAmount = amount / 100f
            val amountText = singleAmount.toString().split(StringResolver.resolve("", ""))
            binding.amountView.setAmountText(
                FirstTaskManager.padZeros(amountText[0].length) + "." +
                        FirstTaskManager.padZeros(amountText[1].length),
                false,
            )
        }

        // The same remainder test picks integer division for whole multiples and float division
        // otherwise.
        if (remainder == 0) {
            binding.amountView.setAmountText((amount / RemoteConfigManager.getSettings().tokenRate).toString(), false)
        } else {
            binding.amountView.setAmountText((amount.toFloat() / RemoteConfigManager.getSettings().tokenRate).toString(), false)
        }

        // Fade in the amount, then scale in the reward layer
        lifecycleScope.launch {
            delay(500)
            binding.amountFlow.setVisible()

            // Alpha starts at 0.2 rather than 0, so the amount appears faint at once instead of
            // fully hidden.
            val animator = ValueAnimator.ofFloat(0.2f, 1f)
            animator.duration = 150
            animator.addUpdateListener { binding.amountFlow.alpha = animator.animatedValue as Float }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // The delay runs in a fresh lifecycleScope coroutine, because onAnimationEnd
                    // is a plain callback that cannot suspend.
                    lifecycleScope.launch {
                        delay(180)
                        binding.rewardLayer.setVisible()
                        val scaleAnimator = ValueAnimator.ofFloat(0.7f, 1f)
                        scaleAnimator.duration = 250
                        scaleAnimator.interpolator = LinearInterpolator()
                        scaleAnimator.addUpdateListener {
                            // The same animated value drives both axes, so the layer keeps its
                            // proportions while it grows from 70% to full size.
                            binding.rewardLayer.scaleX = scaleAnimator.animatedValue as Float
                            binding.rewardLayer.scaleY = scaleAnimator.animatedValue as Float
                        }
                        scaleAnimator.start()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            animator.start()
        }

        binding.closeButton.setOnClickListener {
            // Turning off clicks first stops a fast second tap from posting both events twice.
            it.isClickable = false
            dismissAllowingStateLoss()
            val checkEvent = UnusedMarkerOne()
            val checkBus = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            val checkEventName = UnusedMarkerOne::class.java.name
            // The event is keyed by its class name and posted with a 0L delay.
            checkBus.postEvent(checkEventName, checkEvent, 0L)
            val grantEvent = PolicyStub()
            val grantBus = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            val grantEventName = PolicyStub::class.java.name
            // The grant event's class name is passed twice, alongside the shared bus instance.
            sendBusEvent("", "", grantEventName, grantBus, grantEventName, grantEvent, 0L)
        }

        setTouchOutsideCancelable(false)
        isCancelable = false
    }
}
