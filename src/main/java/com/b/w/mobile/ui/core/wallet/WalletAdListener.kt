package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import ads.AdFlyweight
import app.util.StringDecoder

class WalletAdListener(private val activity: DWalletActivity) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        EventTracker.log(StringDecoder.decode("", ""))
        // Shows the loaded ad inside the wallet screen's ad container
        val adLayout = activity.viewBinding.adContainer
        adFlyweight.show(activity, adLayout, WithdrawAdListener(activity))
    }

    override fun onAdFailed() {
        EventTracker.log(StringDecoder.decode("", ""))
        activity.dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
