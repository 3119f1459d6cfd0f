/*
 * Shows a full-screen reward dialog that cannot be cancelled. It pops in with a scale animation,
 * spins an image without end, counts the awarded coins up, shows the user's wallet balance and
 * loads an ad into its container. The coin count comes in through the fragment arguments that
 * newInstance sets, and setupViews reads it once. Closing goes through the overridden
 * dismissAllowingStateLoss, which plays a shrink animation before the real dismissal. After that,
 * onDismiss posts a CoinCount event with the same count on the application-scoped flow bus.
 */
package com.b.w.mobile.ui.core.dialog

import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import ads.baidu.error.ApiError
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import statusbar.StatusBarHelper
import app.common.roundDouble
import app.common.setGone
import app.common.setVisible
import ValraTor.TextUpdateListener
import app.util.StringDecoder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.lifecycle.lifecycleScope

import app.login.UserManager
import app.wallet.withdraw.CoinCount
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogWalletNormalRewardBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalletNormalRewardDialog : BaseDialog<DialogWalletNormalRewardBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Coins awarded by this dialog. setupViews fills it from the arguments and onDismiss posts it.
     */
    private var coinNum: Int = 0

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * A dim amount of 0 leaves the content behind the window undarkened.
     */
    override fun getDimAmount(): Float = 0f

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // Without arguments coinNum stays 0, so the counter animates from 0 to 0 and the posted
        // event carries 0.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        // Outside taps and the back key cannot close the dialog, so the close button is the only
        // way out.
        setTouchOutsideCancelable(false)
        setCancelable(false)

        // Pop-in effect: the scale overshoots from 0.8 to 1.1 and settles at 1.0 within 500 ms.
        ValueAnimator.ofFloat(0.8f, 1.1f, 1.0f)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.scaleImage.scaleX = value
                    binding.scaleImage.scaleY = value
                }
                duration = 500
            }
            .start()

        // One full turn every 3.5 s at constant speed, restarting from the beginning each time.
        ObjectAnimator.ofFloat(binding.rotateImage, StringDecoder.decode("", ""), 360f).apply {
            duration = 3500
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }.start()

        // The coroutine runs in the dialog's lifecycle scope. The 250 ms delay holds back the
        // close button and the counter until the pop-in is halfway through.
        lifecycleScope.launch {
            delay(250)
            binding.closeButton.setVisible()
            // Boxing into Number lets the format depend on the runtime type. coinNum is an Int, so
            // the Float branch is never taken here.
            val number: Number = coinNum
            ValueAnimator.ofFloat(0f, number.toFloat())
                .setDuration(700)
                .apply {
                    // Number format used while counting the coins up
                    val reg = buildString {
                        append(StringDecoder.decode("", ""))
                        append(StringDecoder.decode(if (number is Float) "" else "", ""))
                        append("f")
                    }
                    // The count starts slowly and speeds up toward the final value.
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(TextUpdateListener(binding.coinText, reg))
                }.start()
            val userInfo = UserManager.userInfo
            // The balance is cbGold plus taskGold. With no user info, coinAmount is null and the
            // converted figure falls back to 0. Example: 25000 coins gives 25000 / 10000.0 = 2.5,
            // rounded to two decimals.
            val coinAmount = userInfo?.cbGold?.plus(userInfo.taskGold)
            binding.rewardText.text = getString(
                R.string.wallet_balance_format,
                coinAmount.toString(),
                ((coinAmount ?: 0) / 10000.0).roundDouble(2).toString()
            )
        }

        // Calls the override below so that the exit animation plays first.
        binding.closeButton.setOnClickListener { this.dismissAllowingStateLoss() }

        val maxHeight = resources.getDimension(R.dimen.wallet_reward_ad_max_height).toInt()
        // The ad is capped at the height from the dimension resource. On load, the container
        // becomes visible and the ad renders into it. A failure leaves the layout untouched.
        AdManager.instance.showAd(1040, maxHeight, 0, object : AdLoadCallback {
            override fun onAdLoaded(adFlyweight: AdItem) {
                binding.adContainer.setVisible()
                adFlyweight.show(requireActivity(), binding.adContainer, RewardAdListener(this@WalletNormalRewardDialog))
            }

            override fun onAdFailed() {

            }

        }, lifecycleScope)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogWalletNormalRewardBinding {
        return DialogWalletNormalRewardBinding.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        // The button is hidden at once so it cannot be tapped again during the 300 ms shrink from
        // 1 to 0.
        binding.closeButton.setGone()
        ValueAnimator.ofFloat(1f, 0f)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.scaleImage.scaleX = value
                    binding.scaleImage.scaleY = value
                }
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Dismiss for real once the exit animation has finished
                        super@WalletNormalRewardDialog.dismissAllowingStateLoss()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            .start()
    }

    /**
     * Runs after every dismissal and posts the count under the CoinCount class name as the key.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = CoinCount(coinNum)
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            .postEvent(CoinCount::class.java.name, event, 0L)
    }

    override fun onResume() {
        super.onResume()
        // The light status bar is applied again each time the dialog resumes.
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }

    /**
     * Keeps the dialog so it can reach its binding and hide the ad container once the ad is
     * reported or fails. Shown and clicked events do nothing.
     */
    class RewardAdListener(val dialog: WalletNormalRewardDialog) : AdEventListener {
        override fun onAdShown() {

        }

        override fun onAdClicked() {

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
            dialog.binding.adContainer.setGone()
        }

        override fun onAdFailed(adError: ApiError) {
            dialog.binding.adContainer.setGone()
        }

    }

    companion object {
        /**
         * Stores coinNum in the arguments under the key that setupViews reads, so the value is
         * kept when the framework recreates the fragment.
         */
        fun newInstance(coinNum: Int): WalletNormalRewardDialog {
            return WalletNormalRewardDialog().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("", ""), coinNum)
                }
            }
        }
    }
}
