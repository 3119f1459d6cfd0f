/*
 * Runs when the countdown ends: it hides the countdown text, stops the action button from taking
 * taps, tells the activity to close, then asks the ad manager to show an ad.
 */
package com.b.w.mobile.ui.core.dialog

import ad.loader.AdManager
import app.common.setInvisible
import androidx.core.timer.Interval
import androidx.lifecycle.lifecycleScope

/**
 * 倒计时结束：隐藏倒计时、禁用按钮并展示广告
 */
class CountdownFinishLambda(private val dialog: CommonProgressRPDialog) :
    (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, time: Long) {
        dialog.binding.countdownText.setInvisible()
        dialog.binding.actionButton.isClickable = false
        dialog.notifyActivityClose()
        val adManager = AdManager.instance
        // The dialog serves as the fall-out callback, and the ad is tied to the dialog's lifecycle
        // scope.
        adManager.showAd(
            2000,
            adFallOutCallback = dialog,
            coroutineScope = dialog.lifecycleScope
        )
    }
}
