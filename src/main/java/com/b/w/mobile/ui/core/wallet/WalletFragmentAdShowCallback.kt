package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem

/**
 * 广告加载成功后，将广告显示在钱包页的广告容器中。
 */
class WalletFragmentAdShowCallback(
    private val dialog: Reward5CompleteDialog,
    private val fragment: WalletFragment
) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        val activity = dialog.requireActivity()
        val adContainer = fragment.binding.adContainer
        adFlyweight.show(activity, adContainer, null)
    }

    override fun onAdFailed() { }
}
