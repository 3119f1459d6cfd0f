/*
 * Shows a loaded reward ad in the fragment's ad container. When the ad is reported, it records the
 * next zero time, swaps the reward button for the countdown and opens a completion dialog whose
 * dismissal loads ad slot 1020. Failures report through TextReporter with ToastUtils.
 */
package com.b.w.mob.ui.home.normal

import app.activitytracking.ActivityCallback
import adloader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.wallet.Reward5CompleteDialog
import app.text2.TextReporter
import app.common.setGone
import app.common.setVisible
import app.common.startOfHour
import app.task.TaskManager
import app.common.ToastUtils
import app.api.response.UsageTracker

class RewardAdLoadCallback(
    private val fragment: ChargeHomeFragment
) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        // invokeActivityAction runs here before the ad is shown, again when the ad is reported,
        // and on a load failure.
        fragment.invokeActivityAction()

        adFlyweight.show(fragment.requireActivity(), fragment.binding.adContainer, object :
            AdEventListener {
            override fun onAdShown() {}

            override fun onAdClicked() {}

            // A show failure only reports, and the zero time and buttons are left as they were.
            override fun onAdFailed(adError: ApiError) {
                TextReporter.dispatchText("", "", ToastUtils)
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
                // Passes the report's uuid, adId and requestId to ParamChecker, and the other
                // reported values are not forwarded.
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
                // The zero time stored below equals the value DailyResetCollector compares
                // against, so its later emissions keep the countdown visible instead of the reward
                // button.
                fragment.invokeActivityAction()

                //记录零点时间为上次检查时间往后一天
                TaskManager.setZeroTime(
                    (UsageTracker.lastCheckTime.startOfHour() + 24 * 60 * 60 * 1000)
                )

                //隐藏按钮 显示倒计时
                fragment.binding.luckyDrawButton.setGone()
                fragment.binding.countdownView.setVisible()

                //隐藏领取按钮
                fragment.binding.rewardButton.setGone()

                val dialog = Reward5CompleteDialog()
                // On dismissal, slot 1020 loads within the dialog's lifecycleScope and shows in
                // the fragment's ad container with no event listener.
                dialog.dismissCallback = object : ActivityCallback {
                    override fun handleActivity(activity: FragmentActivity) {
                        //加载广告位 1020
                        AdManager.instance.showAd(
                            1020,
                            adFallOutCallback = object : AdLoadCallback {
                                override fun onAdLoaded(adFlyweight: AdItem) {
                                    //显示广告
                                    adFlyweight.show(
                                        dialog.requireActivity(),
                                        fragment.binding.adContainer,
                                        null
                                    )
                                }

                                // A failed 1020 load is ignored.
                                override fun onAdFailed() {}
                            },
                            coroutineScope = dialog.lifecycleScope
                        )
                    }

                }
                dialog.show(fragment.requireActivity().supportFragmentManager, "")
            }
        })
    }

    /**
     * A load failure reports the same way as a show failure but skips the zero time and button
     * changes.
     */
    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        fragment.invokeActivityAction()
    }
}
