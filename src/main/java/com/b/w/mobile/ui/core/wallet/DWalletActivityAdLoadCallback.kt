package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.text2.TextReporter
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import app.bus.BusDispatcher
import app.firsttask.AdRecord
import app.util.StringDecoder
import app.task.TaskManager
import app.common.ToastUtils
import app.wallet.withdraw.PolicyStub

/**
 * 激励广告事件监听 —— 失败时提示；奖励回调中上报、记录并发送总线事件
 */
class DWalletActivityAdLoadCallback(private val activity: DWalletActivity) : AdEventListener {

    override fun onAdShown() {}

    override fun onAdClicked() {}

    override fun onAdFailed(adError: ApiError) {
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onAdReported(
        uuid: String, slotId: Int, platformId: Int,
        adId: String, price: Long, adActivityTime: Long, requestId: String
    ) {
        ParamChecker.checkParams(
            "", "", uuid, "", "", adId, "", "", requestId
        )
        activity.dismissAdLoadingDialog()
        activity.showLoadingDialog(StringDecoder.decode("", ""))
        TaskManager.report(
            StringDecoder.decode("", ""),
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        val policy = PolicyStub()
        val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        val name = PolicyStub::class.java.name
        BusDispatcher.sendBusEvent("", "", name, core, name, policy, 0L)
    }
}
