package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.common.ToastUtils
import app.text2.TextReporter

class NewWalletActivityWalletAdLoadCallback(val activity: NewWalletActivity): AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        activity.dismissAdLoadingDialog()
        adFlyweight.show(activity, activity.viewBinding.adContainer, NewWalletActivityAdLoadListener(activity))
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        activity.dismissAdLoadingDialog()
    }
}
