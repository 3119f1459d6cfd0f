package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import analytics.EventTracker
import common.AnalyticsKeys
import events.EventDispatcher
import app.util.StringDecoder

class WalletAdShowListener(private val fragment: DWalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adItem: AdItem) {
        EventDispatcher.dispatchAdEvent(StringDecoder.decode("", ""))
        adItem.show(
            fragment.requireActivity(),
            fragment.requireBinding().adContainer,
            WalletAdLoadListener(fragment)
        )
    }

    override fun onAdFailed() {
        EventDispatcher.dispatchAdEvent(StringDecoder.decode("", ""))
        fragment.notifyActivityDismiss()
        EventTracker.track("", "", AnalyticsKeys)
    }
}
