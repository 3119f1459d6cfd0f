package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.common.ToastUtils
import app.text2.TextReporter

class NewWalletFragmentWalletAdLoadCallback(private val fragment: NewWalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.dismissLoading()

        adFlyweight.show(fragment.requireActivity(),
            fragment.binding.adContainer,
            NewWalletFragmentWalletAdRewardCallback(fragment))

    }

    override fun onAdFailed() {

        TextReporter.dispatchText("", "", ToastUtils)

        fragment.dismissLoading()
    }
}
