package com.b.w.mobile.ui.core.wallet

import adbase.AdError
import adlistener.AdListener
import adlistener.AdParams
import event.EventDispatcher

internal class NoOpAdListener : AdListener {
    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        AdParams.checkParams(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "", "", requestId
        )
        EventDispatcher.instanceLazy.dispatch(1030)
    }

    override fun onAdError(adError: AdError) {}
    override fun onAdClose() {}
    override fun onAdShow() {}
}
