package com.b.w.mobile.ui.core.wallet

import app.ads.AdItem
import ad.loader.AdLoadCallback
import app.common.ToastUtils
import app.text2.TextReporter

internal class CWalletActivityAdLoadCallback(private val activity: CWalletActivity) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        activity.dismissAdLoadingDialog()
        adFlyweight.show(
            activity,
            activity.viewBinding.adContainer,
            CWalletActivityRewardAdListener(activity)
        )
    }

    override fun onAdFailed() {
        TextReporter.dispatchText(
            "",
            "",
            ToastUtils
        )
        activity.dismissAdLoadingDialog()
    }
}
