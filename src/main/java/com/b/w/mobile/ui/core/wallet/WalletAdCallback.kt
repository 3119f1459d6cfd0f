package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import analytics.EventTracker
import app.util.StringDecoder
import style.DefaultStyle
import app.common.ToastUtils

class WalletAdCallback(
    private val fragment: CWalletFragment
): AdLoadCallback {

    override fun onAdLoaded(ad: AdItem) {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        val activity = fragment.requireActivity()
        val container = CWalletFragment.bindingOf(fragment).adContainer
        val callback = WithdrawAdCallback(fragment)
        ad.showAd(activity, container, callback)
    }

    override fun onAdFailed() {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        fragment.notifyActivityDismiss()
        ToastUtils.show("", "", DefaultStyle)
    }
}
