package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.bus.BusDispatcher
import app.text2.TextReporter
import app.firsttask.AdRecord
import app.task.TaskManager
import app.common.ToastUtils
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

class WalletFragmentRewardListener(private val fragment: WalletFragment) : AdEventListener {

    override fun onAdShown() { }

    override fun onAdClicked() { }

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
        ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        fragment.notifyActivityAffirm()
        fragment.showHint(StringDecoder.decode("", ""))
        TaskManager.recordAd(StringDecoder.decode("", ""), AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
        val event = PolicyStub()
        val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        val name = PolicyStub::class.java.name
        BusDispatcher.sendBusEvent("", "", name, core, name, event, 0L)
    }
}
