package com.b.w.mobile.ui.core.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ValraTor.TextUpdateListener
import app.task.TaskManager
import app.text2.KeyValueAppender
import app.util.StringLookup
import kotlinx.coroutines.flow.FlowCollector

class DWalletFragmentCoinCountCollector(private val fragment: DWalletFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val coins = fragment.binding.scoreText
        if (coins.text.isEmpty()) {
            val coinNum = value / TaskManager.getPrefs().getProgress()
            coins.text = "$coinNum"
        } else {
            // Animate from the amount currently shown to the new one
            val coinTextView = fragment.binding.scoreText
            val coinText = coinTextView.text.toString()
            val coinValue =
                if (coinText.contains(StringLookup.decode("", ""))) coinText.replace(
                    StringLookup.decode("", ""),
                    StringLookup.decode("", "")
                ) else coinText
            val coinAnimator = ValueAnimator.ofFloat(
                coinValue.toFloat(),
                (value / TaskManager.getPrefs().getProgress())
            ).setDuration(400)
            val animatedValue =
                KeyValueAppender.appendKeyValue("", "", StringBuilder(), "", "", 'f')
            coinAnimator.interpolator = AccelerateInterpolator()
            coinAnimator.addUpdateListener(TextUpdateListener(coinTextView, animatedValue))
            coinAnimator.start()
        }
    }
}
