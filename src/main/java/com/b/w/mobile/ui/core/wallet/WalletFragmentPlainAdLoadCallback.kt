package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.common.AnalyticsKeys
import app.text2.EventDispatcher

class WalletFragmentPlainAdLoadCallback(private val fragment: WalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.notifyActivityAffirm()
        adFlyweight.show(fragment.requireActivity(), fragment.getBinding().adContainer, WalletFragmentPlainRewardListener(fragment))
    }

    override fun onAdFailed() {
        EventDispatcher.dispatchText("", "", AnalyticsKeys)
        fragment.notifyActivityAffirm()
    }
}
