/*
 * Handles ad loading for the wallet fragment and pairs a loaded ad with the plain reward listener.
 * Both outcomes call notifyActivityAffirm once: before showing on success, and after reporting on
 * failure.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils

class WalletFragmentPlainAdLoadCallback(private val fragment: WalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.notifyActivityAffirm()
        adFlyweight.show(fragment.requireActivity(), fragment.binding.adContainer, WalletFragmentPlainRewardListener(fragment))
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        fragment.notifyActivityAffirm()
    }
}
