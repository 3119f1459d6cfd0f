/*
 * Runs a full-screen, non-cancellable novice reward dialog. It shows the remotely configured
 * reward amount, plays a sound and fades the content in. On a close or claim click it opens a
 * loading dialog and requests a rewarded ad, and the task stage decides which ad slots are used.
 * In one stage two slots are fetched in parallel, and the higher bid wins if either reaches a
 * remote threshold. The nested listeners take the load results and ad events, dismiss the shared
 * loading dialog, store the reported ad in FirstTaskManager.userInfo and, after a click, chain
 * further ad requests in this dialog's lifecycleScope.
 */
package com.b.w.mobile.ui.core.novice

import app.ads.AdItem
import app.ads.FlyweightAdBase
import app.ads3.FirstTaskManager
import app.activitytracking.ActivityTracker
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.common.ToastUtils
import app.environment.AppInfo
import app.firsttask.AdRecord
import app.text2.TextReporter
import ad.loader.AdLoadCallback
import ads.baidu.error.ApiError
import app.activitytracking.RemoteConfigManager
import app.analytics.EventTracker
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import sound.SoundPlayer
import app.task.TaskManager
import app.util.StringDecoder
import ad.loader.AdManager
import reflect.marker.AdReportClient
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.getTaskStage
import com.b.w.mobile.ui.core.showNoviceRewardTip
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

class NoviceDRewardDialog : BaseNoviceRewardDialog<DialogDNoviceRewardBinding>() {

     /**
      * Loading dialog, built on first access and then reused; showRewardResult shows it through
      * dialog2, and both listener classes dismiss it on failure, click or report.
      */
     val dialogLazy: Lazy<BaseDialog<*>> = lazy(LoadingDialogProvider)

    override fun getScreenName(): String = "${getTaskStage()}${StringDecoder.decode("", "")}"

    override fun getDimAmount(): Float = 0.9f

    override fun getGravity(): Int = Gravity.TOP

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(false)
        // The setting is an integer in hundredths of the displayed amount, so 12800 is shown as
        // 128 and 12850 as 128.5.
        val noviceReward = RemoteConfigManager.getSettings().noviceRewardShow

        // Whole amounts are shown without a decimal part
        if (noviceReward % 100 == 0) {
            // Only the digit count reaches padZeros, not the digits themselves: 12800 gives 128,
            // which has 3 digits, so padZeros(3) is shown.
            binding.coinCount.setAmountText(FirstTaskManager.padZeros((noviceReward / 100).toString().length), false)
        } else {
            // Split reward into integer and decimal parts
            val splitValue = (noviceReward / 100f).toString().split(StringDecoder.decode("", ""))
            // Display with decimal values
            binding.coinCount.setAmountText(
                "${FirstTaskManager.padZeros(splitValue[0].length)}." + "${FirstTaskManager.padZeros(splitValue[1].length)}",
                false
            )
        }

        // Play different sounds based on reward amount
        if (noviceReward == 12800) {
            // Only the exact value 12800 plays the separate max sound; every other amount plays
            // the normal one.
            SoundPlayer.play(R.raw.novice_reward_max)
        } else {
            SoundPlayer.play(R.raw.novice_reward)
        }

        // Show the reward content with a short fade-in animation
        lifecycleScope.launch {
            delay(500) // Start animation after 500ms delay
            binding.rewardContent.setVisible()
            // The content is made visible just before this, so it first appears at 20% opacity and
            // reaches full opacity over 150 ms; LaunchScaleListener receives this dialog and the
            // amount.
            val animator = ValueAnimator.ofFloat(0.2f, 1.0f).apply {
                duration = 150
                addUpdateListener { anim ->
                    binding.rewardContent.alpha = anim.animatedValue as Float
                }
                addListener(LaunchScaleListener(this@NoviceDRewardDialog, noviceReward))
            }
            animator.start()
        }
        // Close and claim share one handler, and that handler disables only the view that was
        // clicked, so a second tap on the same button cannot start another ad request.
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.claimButton.setOnClickListener(::onCloseClicked)
        // Cancelling skips the ad flow entirely and only dismisses this dialog.
        binding.cancelAdButton.setOnClickListener { dismissAllowingStateLoss() }
        setTouchOutsideCancelable(false)
        setCancelable(false)
    }

    /**
     * Reports one of two statuses, chosen by whether the stored ad price is above 3,000,000 (no
     * record counts as 0). It then signals a successful result to TaskManager, shows the novice
     * tip if an activity is still attached, and dismisses after 300 ms.
     */
    override fun showRewardContent() {
        val velmeRa = FirstTaskManager.getAdReport()
        // Report task status based on bid price
        val taskStatus = if ((velmeRa?.price ?: 0) > 3000000) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        // userInfo is the AdRecord written by NoviceDRewardDialogAdListenerA.onAdReported.
        TaskManager.getCoinRecord().report(taskStatus, FirstTaskManager.userInfo)
        lifecycleScope.launch {
            TaskManager.onResult(true)
        }
        activity?.let { showNoviceRewardTip(it) }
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
        // The loading dialog covers the ad request; the listeners dismiss it on failure, click or
        // report.
        val dialog = dialog2
        dialog.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )

        // The layout is only made invisible, so it keeps its size, and it is still passed to later
        // show calls as the ad container.
        lifecycleScope.launch {
            delay(300)
            binding.layout.setInvisible()
        }

        when {
            // The first branch whose decoded stage string matches picks the ad path; an unmatched
            // stage falls through to the default slots.
            getTaskStage() == StringDecoder.decode("", "") -> {
                // Request two ads at once and decide which to show by price
                EventTracker.trackDownload(StringDecoder.decode("", ""))
                lifecycleScope.launch {
                    // Both requests start before either is awaited, so the two slots load
                    // concurrently, and awaiting B first does not delay A.
                    val requestB = async { fetchRewardSlotB() }
                    val requestA = async { fetchRewardSlotA() }

                    // Price for slot 2005
                    val resultB = requestB.await()
                    // A null result, or one that is not a FlyweightAdBase, counts as price -1,
                    // which is below any non-negative threshold.
                    val priceB = (resultB as? FlyweightAdBase)?.getBidPrice() ?: -1

                    // Price for slot 1026
                    val resultA = requestA.await()
                    val priceA = (resultA as? FlyweightAdBase)?.getBidPrice() ?: -1

                    // Threshold from remote config, scaled by 10000 (defaults to 300)
                    val threshold = (RemoteConfigManager.getConfig()?.threshold ?: 300) * 10000

                    if (AppInfo.isAdAllowed()) {
                        // Preload ad slot 1021
                        AdManager.instance.showDefaultAd(1021)
                    }

                    // With the default config value 300 the threshold is 3,000,000, and either
                    // price reaching it is enough. Ties go to A: if both prices are 3,500,000,
                    // 1026 is stored in FirstTaskManager.status and resultA is shown.
                    if (priceB >= threshold || priceA >= threshold) {
                        // Keep the higher-priced ad and record its slot
                        val adToShow = if (priceB > priceA) {
                            FirstTaskManager.status = 2005
                            resultB
                        } else {
                            FirstTaskManager.status = 1026
                            resultA
                        }

                        // With no attached activity nothing is shown here. The listener keeps its
                        // default internal slot of 1022.
                        getActivity()?.let {
                            EventTracker.trackImpression(StringDecoder.decode("", ""))
                            adToShow?.run {
                                show(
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
            getTaskStage() == StringDecoder.decode("", "") -> {
                // Requests slot 2006 and keeps the default internal slot of 1022.
                requestReward(rewardSlot = 2006)
            }
            else -> {
                // Default behavior: slot 2001 with fallback 1022
                requestReward()
            }
        }
    }



    /**
     * Reading this property creates the lazy loading dialog the first time.
     */
    private val dialog2: BaseDialog<*>
        get() = dialogLazy.value

    /**
     * Creates a repeating scale pulse animation for the given views
     */
    fun createPulseAnimator(vararg views: View): Animator {
        // Scales from 1.0 to 1.1 and back, 500 ms each way, repeating until it is cancelled.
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
        // A single animated value drives every view, so all the views stay in step.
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
        EventTracker.trackDownload(getTaskStage() + StringDecoder.decode("", ""))
        // Only rewardSlot is requested here. internalSlot goes to the listener, which preloads it
        // on success and requests it again after a click. Passing lifecycleScope binds the request
        // to this dialog's lifecycle.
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

        // Removes the close controls before the ad flow starts.
        binding.closeLayout.setGone()

        showRewardResult()
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDNoviceRewardBinding {
        return DialogDNoviceRewardBinding.inflate(inflater, container, false)
    }


    /**
     * 延时1秒后在当前可见的Activity中展示激励广告
     */
    fun showRewardAd(adFlyweight: AdItem, internalSlot: Int) {
        // The delay runs in this dialog's lifecycleScope, so if the dialog is destroyed first the
        // ad is never shown. Otherwise the ad goes to whichever activity is visible after the
        // delay, and nothing happens if none is.
        lifecycleScope.launch {
            delay(1000)
            // 当前可见的Activity
            ActivityTracker.instance.currentActivity?.run {
                adFlyweight.show(this, binding.layout, NoviceDRewardDialogAdListenerA(this@NoviceDRewardDialog, internalSlot))
            }
        }
    }

    /**
     * Load callback used by requestReward. slotId is the internal slot: it is preloaded on success
     * and passed on to NoviceDRewardDialogAdListenerA for the later follow-up request.
     */
    class NoviceDRewardDialogAdListener(
        private val slotId: Int,
        private val noviceDRewardDialog: NoviceDRewardDialog,
    ) : AdLoadCallback {
        override fun onAdLoaded(adFlyweight: AdItem) {
            EventTracker.trackImpression(getTaskStage() + StringDecoder.decode("", ""))
            AdManager.instance.showDefaultAd(slotId)
            noviceDRewardDialog.showRewardAd(adFlyweight, slotId)
        }

        override fun onAdFailed() {
            // On failure the loading dialog is dismissed, a text is dispatched and claimButton is
            // made clickable again so the user can retry; closeButton is left as it was.
            noviceDRewardDialog.dialogLazy.value.dismissAllowingStateLoss()
            TextReporter.dispatchText("", "", ToastUtils)
            noviceDRewardDialog.binding.claimButton.isClickable = true
        }
    }

    // Shows the reward ad; once it closes, the banner shows and the next ad loads after 5 s.
    class NoviceDRewardDialogAdListenerA(
        private val dialog: NoviceDRewardDialog,
        private val internalSlot: Int = 1022,
    ) : AdEventListener {
        override fun onAdShown() {
            EventTracker.trackImpression(getTaskStage() + StringDecoder.decode("", ""))
        }

        /**
         * Handling a click needs the host activity for the dimension lookup. If the fragment is
         * detached nothing runs, markRewardShown included.
         */
        override fun onAdClicked() {
            val activity = dialog.activity ?: return
            dialog.dialogLazy.value.dismissAllowingStateLoss()
            dialog.markRewardShown()
            EventTracker.trackDownload(getTaskStage() + StringDecoder.decode("", ""))
            // 激励广告关闭后，延时5秒再请求下一个广告
            dialog.lifecycleScope.launch {
                // The 1040 request is sized from ad_container_size, whose pixel value toInt
                // truncates to a whole number.
                AdManager.instance.showDefaultAd(
                    1040,
                    activity.resources.getDimension(R.dimen.ad_container_size).toInt()
                )
                // In the matching stage the chain stops after the 1040 request, with no report and
                // no follow-up ad.
                if (getTaskStage() == StringDecoder.decode("", "")) {
                    return@launch
                }
                // This wait is cancelled along with the scope, so destroying the dialog within 5 s
                // drops both the report and the follow-up request.
                delay(5000)

                // 调上报接口
                AdReportClient.getInstance().report()

                if (AppInfo.isAdAllowed()) {
                    EventTracker.trackRefresh(getTaskStage() + StringDecoder.decode("", ""))
                    // Follow-up request for internalSlot, which is 1022 unless the constructor was
                    // given another value. On load it preloads 1020 and shows the ad in the
                    // visible activity, inside the dialog's layout.
                    AdManager.instance.showAd(
                        internalSlot,
                        adFallOutCallback = object : AdLoadCallback {
                            override fun onAdLoaded(adFlyweight: AdItem) {
                                AdManager.instance.showDefaultAd(1020)
                                EventTracker.trackRefresh(getTaskStage() + StringDecoder.decode("", ""))

                                ActivityTracker.instance.currentActivity?.let {
                                    adFlyweight.show(it, dialog.binding.layout, object : AdEventListener {
                                        override fun onAdShown() {
                                            EventTracker.trackDownload(getTaskStage() + StringDecoder.decode("", ""))
                                        }

                                        override fun onAdClicked() {
                                            EventTracker.trackDownload(getTaskStage() + StringDecoder.decode("", ""))
                                        }

                                        override fun onAdFailed(adError: ApiError) {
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
                                            EventTracker.trackDownload(getTaskStage() + StringDecoder.decode("", ""))
                                        }
                                    })
                                }
                            }

                            // Failures of the follow-up request are ignored, since the loading
                            // dialog was already dismissed when the click was handled.
                            override fun onAdFailed() {}
                        },
                        coroutineScope = dialog.lifecycleScope
                    )
                }
            }
        }

        /**
         * Same recovery as a load failure: dismiss the loading dialog, dispatch the text and make
         * claimButton clickable again.
         */
        override fun onAdFailed(adError: ApiError) {
            dialog.dialogLazy.value.dismissAllowingStateLoss()
            TextReporter.dispatchText("", "", ToastUtils)
            dialog.binding.claimButton.isClickable = true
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
            // A report also dismisses the loading dialog. The record stored below is the one
            // showRewardContent reads; each new report replaces the previous record, and requestId
            // is checked but not stored.
            dialog.dialogLazy.value.dismissAllowingStateLoss()
            ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
            EventTracker.trackDownload(getTaskStage() + StringDecoder.decode("", ""))
            // 记录本次激励广告的信息
            FirstTaskManager.userInfo = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        }
    }
}
