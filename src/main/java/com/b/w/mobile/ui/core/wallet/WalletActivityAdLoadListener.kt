package com.b.w.mobile.ui.core.wallet

import adbase.AdError
import adlistener.AdListener
import adlistener.AdParams
import app.analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import event.EventDispatcher
import reward.RewardReporter
import app.util.StringLookup
import toast.ToastDispatcher
import app.common.ToastUtils
import app.text2.TextReporter

internal class WalletActivityAdLoadListener(
    private val activity: WalletActivity
) : AdListener {
    override fun onAdShow() {
        if (activity.rewardAdPending) {
            EventTracker.trackImpression(StringLookup.lookup("", ""))
        }
    }

    override fun onAdClose() {
        if (activity.rewardAdPending) {
            EventTracker.trackScreen(StringLookup.lookup("", ""))
        }
        EventDispatcher.instanceLazy.dispatch(
            1040,
            activity.resources.getDimension(R.dimen.wallet_guide_offset)
                .toInt(),
            0
        )
    }

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        AdParams.checkParams(
            "", "", uuid, "",
            "", adId, "", "", requestId
        )
        activity.showLoadingDialog(StringLookup.lookup("", ""))
        RewardReporter.instance.reportTask(
            uuid, StringLookup.lookup("", ""), slotId, platformId,
            adId, price, adActivityTime,
            WalletActivityRewardAdListener(activity), activity.lifecycleScope
        )
    }

    override fun onAdError(adError: AdError) {
        activity.rewardAdPending = false
        activity.dismissLoadingDialog()
        TextReporter.dispatchText(
            "",
            "", ToastUtils
        )
    }
}
