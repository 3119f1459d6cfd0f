package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import toast.ToastOption
import util.Toasts

class AdReadyListener(private val activity: WalletActivityV2) : AdLoadCallback {
    override fun onAdLoaded(adFlyweight: AdItem) {
        activity.dismissAdLoadingDialog()
        adFlyweight.show(activity, activity.viewBinding.root, RewardAdCallback(activity))
    }

    override fun onAdFailed() {
        Toasts.gotoToastAsync("", "", ToastOption.DEFAULT)
        activity.dismissAdLoadingDialog()
    }
}
