/*
 * When an ad loads, an impression is tracked and the ad is shown in the fragment's ad container. A
 * WalletAdLoadListener then carries the flow on to prepayment. If loading fails, an event is
 * tracked and the activity is dismissed with a notice.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils
import app.analytics.EventTracker
import app.util.StringDecoder

class WalletAdShowListener(private val fragment: DWalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adItem: AdItem) {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        adItem.show(
            fragment.requireActivity(),
            fragment.binding.adContainer,
            WalletAdLoadListener(fragment)
        )
    }

    override fun onAdFailed() {
        EventTracker.trackImpression(StringDecoder.decode("", ""))
        fragment.notifyActivityDismiss()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
