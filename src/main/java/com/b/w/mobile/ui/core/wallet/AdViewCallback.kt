/*
 * Handles the result of a wallet-screen ad load: both outcomes close the loading dialog, and a
 * loaded ad is then shown in the activity's ad container.
 */
package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils

/**
 * 激励广告加载回调 —— 广告加载成功后展示，失败则提示并隐藏加载弹窗
 */
class AdViewCallback(private val activity: DWalletActivity) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        activity.dismissAdLoadingDialog()
        val adContainer = activity.viewBinding.adContainer
        // Display events go to a separate callback tied to the same activity.
        adFlyweight.show(activity, adContainer, DWalletActivityAdLoadCallback(activity))
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        activity.dismissAdLoadingDialog()
    }
}
