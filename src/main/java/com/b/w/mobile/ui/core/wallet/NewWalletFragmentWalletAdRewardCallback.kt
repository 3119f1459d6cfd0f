package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import app.util.StringDecoder
import app.bus.BusDispatcher
import app.firsttask.AdRecord
import app.task.TaskManager
import app.common.ToastUtils
import app.text2.TextReporter
import app.wallet.withdraw.PolicyStub

class NewWalletFragmentWalletAdRewardCallback(private val fragment: NewWalletFragment) : AdEventListener {

    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: ApiError) {
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String,
                              price: Long, adActivityTime: Long, requestId: String) {
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        fragment.dismissLoading()
        val reward = StringDecoder.decode("", "")
        fragment.showHint(reward)

        TaskManager.report(StringDecoder.decode("", ""), AdRecord(
            uuid,
            slotId,
            platformId,
            adId,
            price,
            adActivityTime
        ))
        val event = PolicyStub()
        BusDispatcher.sendBusEvent("", "",
            PolicyStub::class.java.name, ApplicationScopeViewModelProvider.getViewModel(
            FlowBusCore::class.java),
            PolicyStub::class.java.name, event, 0L)
    }
}
