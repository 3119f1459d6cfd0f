/*
 * Handles a wallet ad load: on success it logs an event and shows the ad in the fragment's
 * adContainer with a WithdrawAdCallback tied to the same fragment; on failure it logs an event,
 * tells the fragment to dismiss, and reports text through ToastUtils.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.analytics.EventTracker
import app.util.StringDecoder
import app.text2.TextReporter
import app.common.ToastUtils

class WalletAdCallback(
    private val fragment: CWalletFragment
): AdLoadCallback {

    override fun onAdLoaded(ad: AdItem) {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        // requireActivity throws if the fragment is no longer attached when the load completes.
        val activity = fragment.requireActivity()
        val container = fragment.binding.adContainer
        val callback = CWalletFragment.WithdrawAdCallback(fragment)
        ad.show(activity, container, callback)
    }

    override fun onAdFailed() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        fragment.notifyActivityDismiss()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
