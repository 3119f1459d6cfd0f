package com.b.w.mobile.ui.core.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.task.TaskManager
import app.text2.KeyValueAppender
import app.util.StringDecoder
import ValraTor.TextUpdateListener
import kotlinx.coroutines.flow.FlowCollector

internal class CWalletActivityBalanceCollector(
    private val activity: CWalletActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateBalance(value)
    }

    private fun updateBalance(balance: Int) {
        val currentText = activity.viewBinding.tvBalance.text
        if (currentText.isEmpty()) {
            activity.viewBinding.tvBalance.text =
                (balance / TaskManager.getPrefs().getProgress()).toString()
        } else {
            val textView = activity.viewBinding.tvBalance
            val oldText = textView.text.toString()
            val cleanText = if (oldText.contains(
                    other = StringDecoder.decode(
                        "",
                        ""
                    ), ignoreCase = false
                )
            ) {
                oldText.replace(
                    oldValue = StringDecoder.decode("", ""),
                    newValue = StringDecoder.decode("", ""),
                    ignoreCase = false
                )
            } else {
                oldText
            }
            val newText = (balance / TaskManager.getPrefs().getProgress())
            // Animate from the currently shown amount to the new one
            val animatorStub =
                ValueAnimator.ofFloat(cleanText.toFloat(), newText).setDuration(400)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        addUpdateListener(
                            TextUpdateListener(
                                textView,
                                KeyValueAppender.appendKeyValue(
                                    "",
                                    "",
                                    StringBuilder(),
                                    "",
                                    "",
                                    'f'
                                )
                            )
                        )
                    }
            animatorStub.start()
        }
    }
}
