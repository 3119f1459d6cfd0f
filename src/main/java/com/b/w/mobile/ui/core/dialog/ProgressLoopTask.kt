/*
 * After a 100 ms pause, reads the ad count from the withdraw manager and shows it against a target
 * of 5 on the progress bar, count text and tip text. Below the target, the tip states how many ads
 * remain and gets two colored spans.
 */
package com.b.w.mobile.ui.core.dialog

import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import com.b.w.mobile.ui.core.R

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString

import kotlinx.coroutines.delay

/**
 * 延迟后刷新进度条、进度文字和提示文字
 */
class ProgressLoopTask(private val dialog: CommonProgressRPDialog) {
    suspend fun run() {
        delay(100)
        val progress = WalletWithdrawManager.getAdCount()
        dialog.binding.progressBar.progress =
            progress * 100 / 5
        dialog.binding.countText.text = dialog.getString(
            R.string.progress_count,
            progress,
            5
        )
        // At or above 5, the tip gets plain decoded text with no spans.
        if (progress >= 5) {
            dialog.binding.tipText.text = StringDecoder.decode("", "")
        } else {
            val content = SpannableString(
                (dialog.getString(
                    R.string.progress_remaining_tip,
                    (5 - progress).coerceAtLeast(
                        0
                    )
                )
                        )
            )
            val highlightColor = Color.parseColor(StringDecoder.decode("", ""))
            // Starts at index 2 and ends at the first occurrence of a decoded string in the tip.
            content.setSpan(
                HighlightClickSpan(highlightColor),
                2,
                content.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val accentColor = Color.parseColor(StringDecoder.decode("", ""))
            // Starts 3 characters after the first occurrence of a decoded string and runs to the
            // end of the text.
            content.setSpan(
                AccentClickSpan(accentColor),
                content.indexOf(StringDecoder.decode("", "")) + 3,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dialog.binding.tipText.text = content
        }
    }
}
