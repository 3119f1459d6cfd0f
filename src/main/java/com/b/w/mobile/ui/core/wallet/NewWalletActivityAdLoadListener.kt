package com.b.w.mobile.ui.core.wallet

import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.bus.BusDispatcher
import app.common.ToastUtils
import app.firsttask.AdRecord
import app.task.TaskManager
import app.text2.TextReporter
import app.util.StringDecoder
import app.wallet.withdraw.PolicyStub
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

class NewWalletActivityAdLoadListener(val activity: NewWalletActivity): AdEventListener {
    override fun onAdShown() {
    }

    override fun onAdClicked() {

    }

    override fun onAdFailed(adError: ApiError) {
        TextReporter.dispatchText("", "", ToastUtils)
    }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        ParamChecker.checkParams(
            "", "", uuid,
            "", "", adId,
            "", "", requestId
        )
        activity.dismissAdLoadingDialog()
        activity.showLoadingDialog(StringDecoder.decode("", ""))
        TaskManager.report(
            StringDecoder.decode("", ""),
            AdRecord(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
        // Posts a PolicyStub event on the application-scoped flow bus
        BusDispatcher.sendBusEvent(
            "",
            "",
            PolicyStub::class.java.name,
            ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java),
            PolicyStub::class.java.name,
            PolicyStub(),
            0L
        )
    }
}
