/*
 * Shows a full-screen, non-cancelable reward dialog whose amount comes from remote settings, then
 * fades and scales its content in. setupViews fills the amount, starts the animation chain, wires
 * the close button and, by comparing the package name with a decoded string, either loads a reward
 * ad or starts the countdown fallback. Ad failures and ad reports also lead to showFallback, whose
 * countdown clicks close when it ends. The close button's clickable flag is shared state that
 * stops the dismiss and its events from running twice.
 */
package com.b.w.mobile.ui.core.novice

import sound.SoundPlayer
import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.activitytracking.RemoteConfigManager
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads3.FirstTaskManager
import app.ads3.UnusedMarkerOne
import app.analytics.EventTracker
import app.common.TickTimer
import app.common.setGone
import app.common.setVisible
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogNoviceRewardAccountBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoviceRewardAccountDialog : BaseDialog<DialogNoviceRewardAccountBinding>() {

    override fun getScreenName() = StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0.9F
    override fun getGravity(): Int = Gravity.TOP
    /**
     * -1 is the value of the MATCH_PARENT constant, used here for both width and height.
     */
    override fun getWindowWidth(): Int = -1
    override fun getWindowHeight(): Int = -1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogNoviceRewardAccountBinding.inflate(inflater, container, false)

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(false)

        SoundPlayer.play(R.raw.AsAs4s334ss)

        // The setting is divided by 100 below, so it is read in hundredths, e.g. 300 gives 3 and
        // 250 gives 2.5.
        val totalValue: Int =
            RemoteConfigManager.getSettings().noviceRewardGet // 总额度
        // For 300 the quotient is 3, so padZeros gets the digit count 1.
        if (totalValue % 100 == 0) {//判断分子是否可以整除。余数为0，则是整数
            binding.counterView.setAmountText(
                FirstTaskManager.padZeros(
                    (totalValue / 100).toString().length
                ), false
            )
        } else {
            // split[1] exists only when the decoded separator occurs in the float text, e.g. in
            // "2.5" for 250; otherwise indexing it throws.
            val split: List<String> =
                (totalValue / 100.0f).toString()
                    .split(StringDecoder.decode("", ""))
            binding.counterView.setAmountText(
                FirstTaskManager.padZeros(
                    split[0].length
                ) + "." + FirstTaskManager.padZeros(split[1].length), false
            )
        }

        //设置金额，除以转换率
        if (totalValue % 100 == 0) {
            //金额会转换成整数
            binding.counterView.setAmountText(
                (totalValue / RemoteConfigManager.getSettings().tokenRate).toString(),
                false
            )
        } else {
            //小数
            binding.counterView.setAmountText(
                (totalValue.toFloat()
                        / RemoteConfigManager.getSettings().tokenRate).toString(), false
            )
        }
        // Timeline: content appears after 500 ms and fades from 0.2 to 1 in 150 ms, then after
        // another 180 ms the scale layer grows from 0.7 to 1 in 250 ms, about 1080 ms in all.
        lifecycleScope.launch {

            delay(500)

            setVisible(binding.contentView)

            val valueAnim = ValueAnimator.ofFloat(0.2F, 1F)

            valueAnim.duration = 150

            valueAnim.addUpdateListener {
                binding.contentView.alpha = valueAnim.animatedValue as Float
            }

            valueAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Launched in lifecycleScope so the delay and scale animation are cancelled if
                    // the lifecycle is destroyed before they run.
                    lifecycleScope.launch {
                        delay(180)
                        setVisible(binding.scaleLayer)
                        val scaleValueAnim = ValueAnimator.ofFloat(0.7F, 1F)

                        scaleValueAnim.duration = 250

                        scaleValueAnim.addUpdateListener {
                            binding.scaleLayer.scaleX = scaleValueAnim.animatedValue as Float
                            binding.scaleLayer.scaleY = scaleValueAnim.animatedValue as Float
                        }

                        scaleValueAnim.interpolator = LinearInterpolator()

                        scaleValueAnim.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            valueAnim.start()

        }

        binding.closeButton.setOnClickListener {
            // Clearing the flag marks close as used; showFallback checks it before its automatic
            // click, so dismiss and the two events run at most once per button.
            it.isClickable = false
            dismissAllowingStateLoss()
            // Both events are keyed by their class name, so listeners on the application-scoped
            // bus match on that name.
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(UnusedMarkerOne::class.java.name, UnusedMarkerOne(), 0L)
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
                .postEvent(PolicyStub::class.java.name, PolicyStub(), 0L)
        }

        setTouchOutsideCancelable(false)
        setCancelable(false)

        // A matching package name takes the ad path; any other, or a null context, goes straight
        // to the countdown.
        if (context?.packageName == StringDecoder.decode(
                "",
                ""
            )
        ) {
            loadRewardAd()
        } else {
            showFallback()
        }
    }

    /**
     * Counts down from 4, showing each value with a decoded suffix and hiding the text at 0, then
     * clicks close if it is still clickable. It can be called more than once, e.g. after
     * onAdReported and again after a failure; each call starts its own countdown, and the
     * clickable guard keeps close from firing twice.
     */
    fun showFallback() {
        lifecycleScope.launch {
            setVisible(binding.countdownText)
            TickTimer.launchCountdown(4, lifecycleScope, onTick = { value ->
                if (value == 0) setGone(binding.countdownText)
                else binding.countdownText.text = value.toString() + StringDecoder.decode(
                    "",
                    ""
                )
            }) {
                val view = binding.closeButton
                if (view.isClickable) view.performClick()
            }
        }
    }

    fun loadRewardAd() {
        // Slot 1020 is used here and in canShowAd below, so both must change together.
        AdManager.instance.showAd(
            slotId = 1020,
            adFallOutCallback = object : AdLoadCallback {
                override fun onAdLoaded(adFlyweight: AdItem) {
                    EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))
                    AdManager.instance.canShowAd(1020)
                    // requireActivity throws if the dialog is no longer attached when the ad
                    // loads; the ad renders into adContainer.
                    adFlyweight.show(requireActivity(), binding.adContainer, object : AdEventListener {
                        override fun onAdShown() {
                            EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
                        }

                        override fun onAdClicked() {
                            EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
                        }

                        override fun onAdFailed(adError: ApiError) {
                            showFallback()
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
                            EventTracker.trackDownload(getScreenName() + StringDecoder.decode("", ""))
                            // After a report the countdown starts, so the dialog closes itself
                            // about four ticks later unless closed first.
                            showFallback()
                        }
                    })
                }

                override fun onAdFailed() {
                    // When loading fails, the countdown runs just as it does when the package name
                    // does not match.
                    showFallback()
                }
            },
            coroutineScope = lifecycleScope,
        )
    }

}
