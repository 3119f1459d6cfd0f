package com.b.w.mob.ui.home.normal

import activitytracking.ActivityCallback
import adloader.AdLoadCallback
import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.wallet.Reward5CompleteDialog
import common.ToastStyle
import common.setGone
import common.setVisible
import common.startOfHour
import app.task.TaskManager
import app.common.ToastUtils
import app.api.response.UsageTracker

class RewardAdLoadCallback(
    private val fragment: ChargeHomeFragment
) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.invokeActivityAction()

        adFlyweight.show(fragment.requireActivity(), fragment.binding.adContainer, object :
            AdEventListener {
            override fun onAdShown() {}

            override fun onAdClicked() {}

            override fun onAdFailed(adError: ApiError) {
                ToastUtils.showTextToast("", "", ToastStyle)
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
                dialog.dismissCallback = object : ActivityCallback {
                    override fun handleActivity(activity: FragmentActivity) {
                        //加载广告位 1020
                        AdManager.getInstance().showAd(
                            1020,
                            callback = object : AdLoadCallback {
                                override fun onAdLoaded(adFlyweight: AdItem) {
                                    //显示广告
                                    adFlyweight.show(
                                        dialog.requireActivity(),
                                        fragment.binding.adContainer,
                                        null
                                    )
                                }

                                override fun onAdFailed() {}
                            },
                            scope = dialog.lifecycleScope
                        )
                    }

                }
                dialog.show(fragment.requireActivity().supportFragmentManager, "")
            }
        })
    }

    override fun onAdFailed() {
        ToastUtils.showTextToast("", "", ToastStyle)
        fragment.invokeActivityAction()
    }
}
