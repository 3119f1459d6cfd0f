package com.b.w.mobile.ui.core.novice

import androidx.lifecycle.lifecycleScope
import app.ads.AdEventListener
import ads.baidu.error.ApiError
import app.analytics.EventTracker
import app.common.TickTimer
import app.common.setGone as hideView
import app.util.StringDecoder

class NoviceENextDialogAdListener(private val dialog: NoviceERewardDialog) : AdEventListener {
    override fun onAdShown() {
        EventTracker.trackDownload(dialog.getScreenName() + StringDecoder.decode("", ""))
    }

    override fun onAdClicked() {
        EventTracker.trackDownload(dialog.getScreenName() + StringDecoder.decode("", ""))
        TickTimer.launchCountdown(
            totalSeconds = 8,
            scope = dialog.lifecycleScope,
            onTick = { value ->
                if (value == 0) {
                    hideView(dialog.binding.countdownText)
                } else {
                    dialog.binding.countdownText.text = "$value" + StringDecoder.decode("", "")
                }
            },
            onFinish = {
                if (!dialog.dialogShown) {
                    dialog.showNextDialog()
                }
            }
        )
    }

    override fun onAdFailed(adError: ApiError) {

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
        EventTracker.trackDownload(dialog.getScreenName() + StringDecoder.decode("", ""))

        if (!dialog.dialogShown) {
            dialog.showNextDialog()
        }
    }
}
