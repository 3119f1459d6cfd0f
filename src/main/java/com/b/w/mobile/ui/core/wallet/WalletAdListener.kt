/*
 * Handles the result of an ad load for the wallet screen: each result records a tracking event,
 * then a loaded ad is shown in the activity's container, while a failure closes the loading dialog
 * and reports text through ToastUtils.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.util.StringDecoder
import app.analytics.EventTracker
import app.text2.TextReporter
import app.common.ToastUtils

class WalletAdListener(private val activity: DWalletActivity) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        // Shows the loaded ad inside the wallet screen's ad container
        val adLayout = activity.viewBinding.adContainer
        // Events from the shown ad go to a separate WithdrawAdListener bound to the same activity.
        adFlyweight.show(activity, adLayout, DWalletActivity.WithdrawAdListener(activity))
    }

    override fun onAdFailed() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        activity.dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
