package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.analytics.EventTracker
import app.common.ToastUtils
import app.text2.TextReporter
import app.util.StringDecoder

class NewWalletActivityWithdrawAdLoadCallback(private val activity: NewWalletActivity) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        adFlyweight.show(activity, activity.viewBinding.adContainer, WalletAdEventListener(activity))
    }

    override fun onAdFailed() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        activity.dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
