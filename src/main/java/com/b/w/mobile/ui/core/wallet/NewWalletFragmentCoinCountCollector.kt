package com.b.w.mobile.ui.core.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import ValraTor.TextUpdateListener
import kotlinx.coroutines.flow.FlowCollector
import app.task.TaskManager
import app.text2.KeyValueAppender
import app.text2.ScaleCalculator
import app.util.StringDecoder

class NewWalletFragmentCoinCountCollector(
    private val walletFragment: NewWalletFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateCoinCount(value)
    }

    suspend fun updateCoinCount(value: Int) {
        if (walletFragment.binding.coinCountView.text.isEmpty()) {
            walletFragment.binding.coinCountView.text =
                "${value / TaskManager.getPrefs().getProgress()}"
        } else {
            // Animate from the amount currently shown to the new one
            val counterView = walletFragment.binding.coinCountView
            val history = counterView.text.toString().let {
                if (it.contains(StringDecoder.decode("", ""))) it.replace(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                ) else it
            }.toFloat()
            val target = ScaleCalculator.divideByDensity(TaskManager, value.toFloat())
            ValueAnimator.ofFloat(history, target)
                .setDuration(400)
                .apply {
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        TextUpdateListener(
                            counterView,
                            KeyValueAppender.appendKeyValue("", "", StringBuilder(), "", "", 'f')
                        )
                    )
                }
                .start()
        }
    }

}
