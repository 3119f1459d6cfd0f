package com.b.w.mobile.ui.core.wallet

import ad.loader.AdManager
import ads.baidu.error.ApiError
import app.ads.AdEventListener
import app.ads.ParamChecker
import app.analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import app.task.TaskReporter
import app.util.StringLookup
import app.common.ToastUtils
import app.text2.TextReporter

internal class WalletActivityAdLoadListener(
    private val activity: WalletActivity
) : AdEventListener {
    override fun onAdShown() {
        if (activity.adPending) {
            EventTracker.trackImpression(StringLookup.lookup("", ""))
        }
    }

    override fun onAdClicked() {
    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ParamChecker.checkParams(
            "", "", uuid, "",
            "", adId, "", "", requestId
        )
        activity.showLoadingDialog(StringLookup.lookup("", ""))
        TaskReporter.instance.reportTask(
            uuid, StringLookup.lookup("", ""), slotId, platformId,
            adId, price, adActivityTime,
            WalletActivityRewardAdListener(activity), activity.lifecycleScope
        )
        if (activity.adPending) {
            EventTracker.trackScreen(StringLookup.lookup("", ""))
        }
        AdManager.instance.showDefaultAd(
            1040,
            activity.resources.getDimension(R.dimen.wallet_guide_offset)
                .toInt(),
            0
        )
    }

    override fun onAdFailed(adError: ApiError) {
        activity.adPending = false
        activity.dismissLoadingDialog()
        TextReporter.dispatchText(
            "",
            "", ToastUtils
        )
    }
}
