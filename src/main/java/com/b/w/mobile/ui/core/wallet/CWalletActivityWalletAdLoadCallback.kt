package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.analytics.EventTracker
import app.ads.AdItem
import app.text2.TextReporter
import app.util.StringDecoder
import app.common.ToastUtils

class CWalletActivityWalletAdLoadCallback(private val activity: CWalletActivity) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        val frameLayout = activity.viewBinding.adContainer
        val adListener = CWalletActivityWalletAdRewardCallback(activity)
        adFlyweight.show(activity, frameLayout, adListener)
    }

    override fun onAdFailed() {
        EventTracker.trackDownload(StringDecoder.decode("", ""))
        activity.dismissLoadingDialog()
        TextReporter.dispatchText("", "", ToastUtils)
    }
}
