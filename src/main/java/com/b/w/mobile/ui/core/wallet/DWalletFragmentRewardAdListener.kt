package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.bus.BusDispatcher
import app.text2.TextReporter
import app.firsttask.AdRecord
import app.task.TaskManager
import app.util.StringDecoder
import app.common.ToastUtils
import app.wallet.withdraw.PolicyStub
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

class DWalletFragmentRewardAdListener(fragment: DWalletFragment) : AdEventListener {

    private val fragment = fragment

    override fun onAdShown() {
    }

    override fun onAdFailed(adError: ApiError) {
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onAdClicked() {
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
        fragment.dismissLoading()

        fragment.showHint(StringDecoder.decode("", ""))

        TaskManager.report(
            StringDecoder.decode("", ""),
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )

        val policy = PolicyStub()
        BusDispatcher.sendBusEvent(
            "",
            "",
            PolicyStub::class.java.name,
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java),
            PolicyStub::class.java.name,
            policy,
            0L
        )
    }
}
