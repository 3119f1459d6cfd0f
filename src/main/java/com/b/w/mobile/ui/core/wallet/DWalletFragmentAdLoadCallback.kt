package com.b.w.mobile.ui.core.wallet

import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils

class DWalletFragmentAdLoadCallback(val fragment: DWalletFragment) : ad.loader.AdLoadCallback {
    override fun onAdLoaded(adItem: AdItem) {
        fragment.dismissLoading()
        adItem.show(
            fragment.requireActivity(),
            fragment.binding.adContainer,
            DWalletFragmentRewardAdListener(fragment)
        )
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        fragment.dismissLoading()
    }
}
