package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import app.text2.TextReporter
import app.common.startOfHour
import app.bus.BusDispatcher
import app.common.ToastUtils
import app.task.TaskManager
import app.api.response.UsageTracker
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub

/**
 * 该对象接收广告事件的通知。
 */
class WalletFragmentRewardAdListener(private val fragment: WalletFragment) : AdEventListener {

    override fun onAdShown() {  }

    override fun onAdClicked() {  }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String,
                              price: Long, adActivityTime: Long, requestId: String) {
        ParamChecker.checkParams(
            "", "", uuid, "", "", adId, "", "", requestId
        )
        fragment.notifyActivityAffirm()
        // 设置下次可领取时间为一天之后
        TaskManager.setZeroTime(UsageTracker.elapsedMillis.startOfHour() + 86400000)
        // 通过事件总线发送 PolicyStub 事件
        val event = PolicyStub()
        val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        val name = PolicyStub::class.java.name
        BusDispatcher.sendBusEvent("", "", name, core, name, event, 0L)
        fragment.binding.rewardImage.setImageResource(R.drawable.ic_reward_done)
        fragment.binding.rewardImage.isEnabled = false
        fragment.animator.end()
        val dialog = Reward5CompleteDialog().apply {
            dismissCallback = RewardDialogCallback(this, fragment)
        }
        dialog.show(fragment.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onAdFailed(error: ApiError) {
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
