package com.b.w.mobile.ui.core.wallet

import ad.loader.AdLoadCallback
import app.ads.AdItem
import app.text2.TextReporter
import app.common.ToastUtils

/**
 * 广告加载回调：成功时显示广告并监听其事件，失败时给出提示。
 */
class WalletFragmentWalletAdLoadCallback(private val fragment: WalletFragment) : AdLoadCallback {

    override fun onAdLoaded(adFlyweight: AdItem) {
        fragment.notifyActivityAffirm()
        val activity = fragment.requireActivity()
        val adContainer = fragment.binding.adContainer
        adFlyweight.show(activity, adContainer, WalletFragmentRewardAdListener(fragment))
    }

    override fun onAdFailed() {
        TextReporter.dispatchText("", "", ToastUtils)
        fragment.notifyActivityAffirm()
    }
}
