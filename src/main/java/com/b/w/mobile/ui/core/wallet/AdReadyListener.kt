/*
 * Closes the wallet's ad loading dialog whichever way the load ends; a loaded ad is shown over the
 * root view, with its events routed to RewardAdCallback.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils

class AdReadyListener(private val activity: WalletActivityV2) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        activity.dismissAdLoadingDialog()
        adFlyweight.show(activity, activity.viewBinding.root, RewardAdCallback(activity))
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        activity.dismissAdLoadingDialog()
    }
}
