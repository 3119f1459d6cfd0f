/*
 * Hosts a reward-ad flow in an invisible, non-cancellable dialog built on BaseRPDialog. setupViews
 * reads the task position, requests an ad with this dialog as the load callback, and subscribes to
 * TaskCompletion events on the application-wide bus. A loaded ad is shown into binding.layout with
 * this dialog as its event listener; its report is forwarded to TaskManager under the same task
 * position. A matching completion event, or an onReward call, leads to showCoinReward, which opens
 * the follow-up reward dialog and dismisses this one. Every failure path ends in
 * dismissAllowingStateLoss.
 */
package com.b.w.mobile.ui.core.dialog

import ad.loader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import ads.view.ShowRpDialogHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.firsttask.AdRecord
import app.task.RewardCallback
import app.task.TaskManager
import app.task.model.TaskCompletion
import app.util.StringDecoder
import report.ErrorReporter
import app.text2.TextReporter
import app.common.ToastUtils
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.b.w.mobile.ui.core.databinding.DialogCommonNoRpBinding
import com.b.w.mobile.ui.core.getAgainRewardDialog
import kotlinx.coroutines.Dispatchers

class CommonNoRPDialog : BaseRPDialog<DialogCommonNoRpBinding>(), AdLoadCallback, AdEventListener,
    RewardCallback {

    companion object {
        /**
         * Puts the position in the fragment arguments rather than a field, so it is still there
         * when the fragment is recreated and setupViews reads it again.
         */
        fun create(taskPosition: String): CommonNoRPDialog {
            return CommonNoRPDialog().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode("", ""), taskPosition)
                }
            }
        }
    }

    private var taskPosition: String =
        StringDecoder.decode("", "")

    /**
     * Only read in the shown code; while it stays null, a matching completion goes straight to
     * showCoinReward without a second ad.
     */
    private var coinCount: Int? = null

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): DialogCommonNoRpBinding {
        return DialogCommonNoRpBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    /**
     * With getWindowWidth and getDimAmount, this gives BaseRPDialog a 1-by-1 window and no
     * dimming, so the dialog adds nothing visible over the activity.
     */
    override fun getWindowHeight(): Int {
        return 1
    }

    override fun getWindowWidth(): Int {
        return 1
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun setupViews() {
        val position = arguments?.getString(StringDecoder.decode("", ""))
        // Falls back to a default when the dialog was created without create(), so taskPosition is
        // never null.
        taskPosition = position
            ?: StringDecoder.decode("", "")

        // Outside touches and back presses are both turned off, so the dialog closes only through
        // the ad, reward and error callbacks below.
        setTouchOutsideCancelable(false)
        isCancelable = false
        notifyActivityClose()
        // Passes this dialog as the load callback, so onAdLoaded or the no-argument onAdFailed
        // continues the flow. The request is tied to lifecycleScope and ends when the dialog goes
        // away.
        AdManager.instance.showAd(
            2000, adFallOutCallback = this@CommonNoRPDialog, coroutineScope = lifecycleScope
        )
        // Events are keyed by the TaskCompletion class name and are delivered on the main thread
        // only while the dialog is at least STARTED. With sticky set to false, events posted
        // before this subscription are not passed in.
        ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java).observeEvent<TaskCompletion>(
            this,
            TaskCompletion::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            sticky = false
        ) {
            // Completions for other task positions are ignored.
            if (it.taskPosition == taskPosition) {
                // Show an ad before the reward when one is available for the slot
                if (coinCount != null && AdManager.instance.canShowAd(coinCount!!, 0, 0)) {
                    AdManager.instance.showAd(
                        coinCount!!,
                        adFallOutCallback = object : AdLoadCallback {
                            override fun onAdLoaded(adFlyweight: AdItem) {
                                // Defers showing until the dialog is resumed, because
                                // requireActivity and binding need a live view.
                                lifecycleScope.launchWhenResumed {
                                    adFlyweight.show(requireActivity(),
                                        binding.layout,
                                        object : AdEventListener {
                                            override fun onAdShown() {
                                            }

                                            override fun onAdClicked() {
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
                                                // The reward opens only after this ad reports, so a
                                                // second ad that fails to load or show produces no
                                                // reward from this path.
                                                showCoinReward(it.taskReward)
                                            }
                                        })
                                }
                            }

                            override fun onAdFailed() {
                            }
                        },
                        coroutineScope = lifecycleScope
                    )
                } else {
                    showCoinReward(it.taskReward)
                }

            }
        }
    }

    override fun onReward(rewardCoinNumber: Long) {
        // toInt keeps the low 32 bits, so a Long beyond Int range wraps; for example 4294967396
        // becomes 100.
        showCoinReward(rewardCoinNumber.toInt())
    }

    /**
     * Called for the ad requested in setupViews; this dialog also receives the ad's events.
     */
    override fun onAdLoaded(adFlyweight: AdItem) {
        notifyActivityAffirm()
        adFlyweight.show(requireActivity(), binding.layout, this)
    }

    /**
     * Called when the ad fails to show; dispatches a message and closes the dialog.
     */
    override fun onAdFailed(adError: ApiError) {
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
        dismissAllowingStateLoss()
    }

    /**
     * Called when the ad fails to load.
     */
    override fun onAdFailed() {
        notifyActivityAffirm()
        dismissAllowingStateLoss()
    }

    override fun onAdShown() {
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
        // Shows a hint, then records the ad's uuid, slot, platform, id, price and activity time
        // against this task position.
        showHint(StringDecoder.decode("", ""))
        TaskManager.report(
            taskPosition, AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    override fun onAdClicked() {
    }

    override fun onError(code: Int, message: String) {
        ErrorReporter.report(StringDecoder.decode("", ""))
        notifyActivityDismiss()
        dismissAllowingStateLoss()
    }

    /**
     * Opens the follow-up reward dialog and then dismisses this one.
     */
    private fun showCoinReward(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            val dialog = getAgainRewardDialog(coinNum)
            dialog.setOnRewardListener(rewardListener)
            dialog.setDismissCallback(dismissCallback)
            // The handler now belongs only to the follow-up dialog, because this dialog's field is
            // cleared once it has been passed on.
            dismissCallback = null
            val fragmentManager = requireActivity().supportFragmentManager
            ShowRpDialogHelper.showRpDialog(
                "",
                "",
                fragmentManager,
                "",
                "",
                dialog,
                fragmentManager
            )
            // These notifications and the dismissal run only after showRpDialog, so the activity
            // is told before this dialog leaves.
            notifyActivityAffirm()
            notifyActivityDismiss()
            dismissAllowingStateLoss()
        }
    }

}
