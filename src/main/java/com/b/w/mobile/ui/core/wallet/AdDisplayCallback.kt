/*
 * Shows a loaded ad over the wallet screen's root view with no event listener, and ignores load
 * failures.
 */
package com.b.w.mobile.ui.core.wallet

import app.ads.AdItem
import ad.loader.AdLoadCallback

class AdDisplayCallback(private val activity: WalletActivityV2) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        adFlyweight.show(activity, activity.viewBinding.root, null)
    }

    override fun onAdFailed() {}
}
