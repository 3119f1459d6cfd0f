package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.common.ToastUtils
import app.text2.TextReporter

internal class CWalletFragmentAdLoadListener(private val fragment: CWalletFragment) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.notifyActivityAffirm()
        adFlyweight.show(
            fragment.requireActivity(),
            fragment.binding.adContainer,
            AdEventCallback(fragment)
        )
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        fragment.notifyActivityAffirm()
    }
}
