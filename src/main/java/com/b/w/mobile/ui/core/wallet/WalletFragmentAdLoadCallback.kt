/*
 * Handles the outcome of loading an ad for the wallet fragment. Success notifies the fragment and
 * shows the ad in its container with the reward listener, while failure reports text and then
 * notifies the fragment.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils

class WalletFragmentAdLoadCallback(private val fragment: WalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.notifyActivityAffirm()
        // Showing uses requireActivity, which throws once the fragment is detached, so the ad is
        // not shown then.
        if (fragment.activity != null) {
            adFlyweight.show(fragment.requireActivity(), fragment.binding.adContainer, WalletFragmentRewardListener(fragment))
        }
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        fragment.notifyActivityAffirm()
    }
}
