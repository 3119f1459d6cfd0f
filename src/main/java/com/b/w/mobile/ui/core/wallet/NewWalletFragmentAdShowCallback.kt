package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.analytics.EventTracker
import app.text2.TextReporter
import app.util.StringDecoder
import app.common.ToastUtils

class NewWalletFragmentAdShowCallback(private val fragment: NewWalletFragment) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        EventTracker.trackRefresh(StringDecoder.decode("", ""))
        val activity = fragment.requireActivity()
        val adContainer = fragment.binding.adContainer
        adFlyweight.show(activity, adContainer, NewWalletFragmentAdRewardCallback(fragment))
    }


    override fun onAdFailed() {
        EventTracker.trackRefresh(StringDecoder.decode("", ""))
        this.fragment.dismissLoading()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
