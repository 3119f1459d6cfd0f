package com.b.w.mobile.ui.core.novice

import app.ads.AdItem
import app.ads.FlyweightAdBase
import reward.NoviceManager
import app.activitytracking.RemoteConfigManager
import app.analytics.EventTracker
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import sound.SoundPlayer
import app.task.TaskManager
import app.util.StringDecoder
import ad.loader.AdManager
import consent.ConsentProvider
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.getPlatformId
import com.b.w.mobile.ui.core.onNoviceRewardClaimed
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogDNoviceRewardBinding
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

internal class NoviceDRewardDialog : BaseNoviceRewardDialog<DialogDNoviceRewardBinding>() {

     val dialogLazy: Lazy<BaseDialog<*>> = lazy(NoviceDRewardDialogProvider())

    override fun getScreenName(): String = "${getPlatformId()}${StringDecoder.decode("", "")}"

    override fun getDimAmount(): Float = 0.9f

    override fun getGravity(): Int = Gravity.TOP

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(false)
        val noviceReward = RemoteConfigManager.getSettings().rewardValue

        // Whole amounts are shown without a decimal part
        if (noviceReward % 100 == 0) {
            binding.coinCount.setCoinText(
                text = NoviceManager.just((noviceReward / 100).toString().length),
                hasDecimal = false
            )
        } else {
            // Split reward into integer and decimal parts
            val splitValue = (noviceReward / 100f).toString().split(StringDecoder.decode("", ""))
            // Display with decimal values
            binding.coinCount.setCoinText(
                text = "${NoviceManager.just(splitValue[0].length)}." + "${NoviceManager.just(splitValue[1].length)}",
                hasDecimal = false
            )
        }

        // Play different sounds based on reward amount
        if (noviceReward == 12800) {
            SoundPlayer.play(R.raw.novice_reward_max)
        } else {
            SoundPlayer.play(R.raw.novice_reward)
        }

        // Show the reward content with a short fade-in animation
        lifecycleScope.launch {
            delay(500) // Start animation after 500ms delay
            binding.rewardContent.setVisible()
            val animator = ValueAnimator.ofFloat(0.2f, 1.0f).apply {
                duration = 150
                addUpdateListener { anim ->
                    binding.rewardContent.alpha = anim.animatedValue as Float
                }
                addListener(NoviceDRewardDialogAnimListener(this@NoviceDRewardDialog, noviceReward))
            }
            animator.start()
        }
        binding.closeButton.setOnClickListener(::onCloseClicked)
        setTouchOutsideCancelable(false)
        setCancelable(false)
    }

    override fun showRewardContent() {
        val velmeRa = NoviceManager.getAdReport()
        // Report task status based on bid price
        val taskStatus = if ((velmeRa?.price ?: 0) > 3000000) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        TaskManager.getTaskReporter().reportTask(taskStatus, NoviceManager.taskId)
        lifecycleScope.launch {
            TaskManager.refreshTasks()
        }
        activity?.let { onNoviceRewardClaimed(it) }
        // Dismiss the reward display
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Triggers the reward ad after close button click
     */
    private fun showRewardResult() {
        val dialog = dialog2
        dialog.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )

        lifecycleScope.launch {
            delay(300)
            binding.layout.setInvisible()
        }

        when {
            getPlatformId() == StringDecoder.decode("", "") -> {
                // Request two ads at once and decide which to show by price
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                lifecycleScope.launch {
                    val requestB = async { fetchRewardSlotB() }
                    val requestA = async { fetchRewardSlotA() }

                    // Price for slot 2005
                    val resultB = requestB.await()
                    val priceB = (resultB as? FlyweightAdBase)?.getPrice() ?: -1

                    // Price for slot 1026
                    val resultA = requestA.await()
                    val priceA = (resultA as? FlyweightAdBase)?.getPrice() ?: -1

                    // Threshold from remote config, scaled by 10000 (defaults to 300)
                    val threshold = (RemoteConfigManager.getConfig()?.threshold ?: 300) * 10000

                    if (ConsentProvider.reflect().getState().isLimited().not() && ConsentProvider.reflect().getState().isDenied().not()) {
                        // Preload ad slot 1021
                        AdManager.instance.showDefaultAd(1021)
                    }

                    if (priceB >= threshold || priceA >= threshold) {
                        // Keep the higher-priced ad and record its slot
                        val adToShow = if (priceB > priceA) {
                            NoviceManager.adStatus = 2005
                            resultB
                        } else {
                            NoviceManager.adStatus = 1026
                            resultA
                        }

                        getActivity()?.let {
                            EventTracker.trackImpression(StringDecoder.decode("", ""))
                            adToShow?.run {
                                showAd(
                                    it,
                                    binding.layout,
                                    NoviceDRewardDialogAdListenerA(this@NoviceDRewardDialog)
                                )
                            }
                        }
                    } else {
                        // Both prices below threshold: request slot 2005 with 1026 as fallback
                        requestReward(2005, 1026)
                    }
                }
            }
            getPlatformId() == StringDecoder.decode("", "") -> {
                requestReward(rewardSlot = 2006)
            }
            else -> {
                // Default behavior: slot 2001 with fallback 1022
                requestReward()
            }
        }
    }



    private val dialog2: BaseDialog<*>
        get() = dialogLazy.value

    /**
     * Creates a repeating scale pulse animation for the given views
     */
    fun createPulseAnimator(vararg views: View): Animator {
        return ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            addUpdateListener { anim -> scaleViews(views, anim) }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    /**
     * Scale all input views using a shared animator
     */
    private fun scaleViews(views: Array<out View>, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        views.forEach { view ->
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * Suspends until the ad request for slot 1026 returns
     */
    private suspend fun fetchRewardSlotA(): AdItem? = suspendCoroutine { continuation ->
        AdManager.instance.showAd(1026, adFallOutCallback = AdLoadContinuationCallback(continuation))
    }

    /**
     * Suspends until the ad request for slot 2005 returns
     */
    private suspend fun fetchRewardSlotB(): AdItem? = suspendCoroutine { continuation ->
        AdManager.instance.showAd(2005, adFallOutCallback = AdFailContinuationCallback(continuation))
    }

    /**
     * Requests reward ad with fallback handling
     * @param rewardSlot Slot of the reward ad to request
     * @param internalSlot Slot handed to the result listener
     */
    private fun requestReward(rewardSlot: Int = 2001, internalSlot: Int = 1022) {
        EventTracker.trackDownload(getPlatformId() + StringDecoder.decode("", ""))
        AdManager.instance.showAd(
            rewardSlot,
            adFallOutCallback = NoviceDRewardDialogAdListener(internalSlot, this@NoviceDRewardDialog),
            coroutineScope = lifecycleScope
        )
    }


    /**
     * Handles close button click
     */
    private fun onCloseClicked(view: View) {
        view.isClickable = false // Disable further clicks
        createPulseAnimator(binding.closeIcon).cancel()

        binding.closeLayout.setGone()

        showRewardResult()
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDNoviceRewardBinding {
        return DialogDNoviceRewardBinding.inflate(inflater, container, false)
    }
}
