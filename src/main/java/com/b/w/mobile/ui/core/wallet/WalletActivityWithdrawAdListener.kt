package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.wallet.withdraw.WalletItem

/** WalletActivity's withdraw ad (1030): shown, then the item goes to the withdraw; with no ad it goes at once. */
internal class WalletActivityWithdrawAdListener(
    private val activity: WalletActivity,
    private val item: WalletItem
) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        adFlyweight.show(activity, activity.viewBinding.popupLayout, NoOpAdListener())
        activity.viewModel.withdraw(item, activity)
    }

    override fun onAdFailed() {
        activity.viewModel.withdraw(item, activity)
    }
}
