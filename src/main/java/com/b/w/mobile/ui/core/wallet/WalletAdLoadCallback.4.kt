package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.common.ToastUtils
import toaststyle.ToastStyle

class WalletAdLoadCallback(private val fragment: NewWalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.dismissLoading()

        adFlyweight.show(fragment.requireActivity(),
            fragment.binding.adContainer,
            WalletAdRewardCallback(fragment))

    }

    override fun onAdFailed() {

        ToastUtils.showToast("", "", ToastStyle)

        fragment.dismissLoading()
    }
}
