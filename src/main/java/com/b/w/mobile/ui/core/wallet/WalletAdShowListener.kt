package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils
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
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
