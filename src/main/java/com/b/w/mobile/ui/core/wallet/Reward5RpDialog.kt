/*
 * Shows a full-screen reward dialog that the user cannot dismiss by tapping outside or pressing
 * back, and starts a hand animation on open. Tapping claim requests ad 2000 and passes this dialog
 * as both the load callback and the event listener. When that ad reports, the code sets a
 * day-ahead zero time and opens a completion dialog. The completion dialog's callback shows one
 * more ad in this dialog's container and then dismisses this dialog. The close button appears
 * after three seconds.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.activitytracking.ActivityCallback
import app.analytics.EventTracker
import app.animation.ViewAnimations
import app.api.response.UsageTracker
import app.task.TaskManager
import app.common.ToastUtils
import app.common.setVisible
import app.common.startOfHour
import app.text2.TextReporter
import app.util.StringDecoder
import ads.baidu.error.ApiError
import android.animation.Animator
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogReward5RpBinding

class Reward5RpDialog : BaseDialog<DialogReward5RpBinding>(), AdLoadCallback, AdEventListener {

    /**
     * Callback handed to the completion dialog; shows a follow-up ad and closes this dialog.
     */
    private class CompleteListener(
        private val dialog: Reward5CompleteDialog,
        private val rewardDialog: Reward5RpDialog
    ) : ActivityCallback {
        /**
         * The ad request is scoped to the completion dialog's lifecycle, but the ad is drawn into
         * this reward dialog's container, so it relies on both dialogs still being alive. The
         * reward dialog's own dismiss callback is cleared before dismissal only when rewardEnabled
         * is true; otherwise it stays attached.
         */
        override fun handleActivity(activity: FragmentActivity) {
            AdManager.instance.showAd(1020, 0, 0, object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    adFlyweight.show(
                        dialog.requireActivity(),
                        rewardDialog.binding.adContainer, null
                    )
                }

                override fun onAdFailed() {}
            }, dialog.lifecycleScope)
            if (rewardDialog.rewardEnabled) {
                rewardDialog.dismissCallback = null
            }
            rewardDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Runs the press animation, the hand wave and the default ad request only after the entrance
     * bounce has finished, so none of them start while the bounce is playing.
     */
    private class AnimationEndListener(
        private val pressAnimator: Animator,
        private val handWaveSet: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            pressAnimator.start()
            handWaveSet.start()
            AdManager.instance.showDefaultAd(2000, 0, 0)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Read once from the fragment arguments on first access; it is false when there are no
     * arguments or the key is absent.
     */
    private val rewardEnabled: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogReward5RpBinding {
        return DialogReward5RpBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float = 0f

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Both cancel flags are turned off, so the close button and the ad flow are the only ways to
     * leave the dialog.
     */
    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(false)
        playHandAnimation()
        binding.claimButton.setOnClickListener { dialogView ->
            EventTracker.trackClick(StringDecoder.decode("", ""))
            notifyActivityClose()
            AdManager.instance.showAd(2000, 0, 0, this, lifecycleScope)
        }
        binding.closeButton.setOnClickListener { dialogView ->
            dismissAllowingStateLoss()
        }
        // The close button stays hidden for the first three seconds. The delay runs in
        // lifecycleScope, so it is dropped if the dialog's lifecycle ends first.
        lifecycleScope.launch {
            delay(3000L)
            binding.closeButton.setVisible()
        }
    }

    override fun onAdLoaded(adFlyweight: AdItem) {
        // Affirm is sent before the ad is shown; passing this as the listener routes onAdShown and
        // onAdReported back to this dialog.
        notifyActivityAffirm()
        adFlyweight.show(requireActivity(), binding.adContainer, this)
    }

    override fun onAdFailed() {
        // Affirm is still sent when loading fails, so the activity gets a signal whether or not an
        // ad appears.
        notifyActivityAffirm()
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
    }

    override fun onAdShown() {
        notifyActivityAffirm()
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
        // 86400000 ms = one day
        TaskManager.setZeroTime(startOfHour(UsageTracker.getElapsedMillis()) + 86400000)
        // If the dialog is already detached, activity is null and no completion dialog is shown.
        activity?.let { activity ->
            val dialog = Reward5CompleteDialog()
            dialog.dismissCallback = CompleteListener(dialog, this)
            dialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    override fun onAdFailed(error: ApiError) {}

    override fun onAdClicked() {}

    private fun playHandAnimation() {
        val pressAnimator = ViewAnimations.createButtonPress(binding.pressIcon)
        val handWaveSet = ViewAnimations.createHandWave(binding.leftHand, binding.rightHand)
        val bounceAnimator = ViewAnimations.createDialogBounce(binding.handLayer)
        bounceAnimator.addListener(AnimationEndListener(pressAnimator, handWaveSet))
        bounceAnimator.start()
    }
}
