/*
 * Redraws the dialog's coin count, reward text and progress bar from each list the flow emits.
 * Each value is cast to List<WithdrawItem>, and only the first novice item is used. If no item is
 * novice, nothing changes. Both the needed amount and the user's amount from WalletWithdrawManager
 * are divided by the same progress rate from TaskManager prefs.
 */
package com.b.w.mobile.ui.core.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import app.task.TaskManager
import app.util.StringDecoder
import ValraTor.ColorClickableSpan
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector

internal class CommonProgressRPBDialogProgressCollector<T>(private val CommonProgressRPBDialog: CommonProgressRPBDialog) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        updateProgress(value as List<WithdrawItem>)
    }

    private fun updateProgress(withdrawItemList: List<WithdrawItem>) {
        val withdrawItem = withdrawItemList.firstOrNull {
            it.novice
        }
        withdrawItem?.let {
            val cash = it.cash

            val exchangeRate = TaskManager.getPrefs().getProgress().toInt()
            // Whole-number division drops the remainder, so cash 1050 at rate 100 gives 10.
            val neededCoinNum = cash / exchangeRate
            CommonProgressRPBDialog.binding.coinCountText.let { coinCountText ->
                coinCountText.text = neededCoinNum.toString()
            }

            val userCumulativeCoin = WalletWithdrawManager.amountFlow.value
            val dpDeedCashCoin =
                (userCumulativeCoin.toFloat() / TaskManager.getPrefs().getProgress())

            if (dpDeedCashCoin >= neededCoinNum) {
                CommonProgressRPBDialog.binding.rewardText.let { rewardText ->
                    rewardText.text = StringDecoder.decode("", "")
                }
            } else {
                // The shortfall is rounded half-up to two places, so needing 10 with 9.5 held
                // shows 0.50.
                val rewardString = "${StringDecoder.decode("", "")}${
                    BigDecimal.valueOf(neededCoinNum.toDouble() - dpDeedCashCoin)
                        .setScale(2, RoundingMode.HALF_UP).toString()
                }${StringDecoder.decode("", "")}${neededCoinNum}"

                val spannableString = SpannableString(rewardString)

                val defaultFontColor = Color.parseColor(StringDecoder.decode("", ""))
                // The colored span starts at index 2 and ends where the decoded marker first
                // occurs in the text.
                spannableString.setSpan(
                    object : ColorClickableSpan(defaultFontColor) {
                        override fun onClick(widget: View) {
                        }
                    }, 2, rewardString.indexOf(StringDecoder.decode("", "")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                CommonProgressRPBDialog.binding.rewardText.let { rewardText ->
                    rewardText.text = spannableString
                }
            }
            CommonProgressRPBDialog.binding.progressBar.let { progressBar ->
                progressBar.max = neededCoinNum
                // Progress is truncated toward zero, so 9.5 of 10 shows as 9.
                progressBar.progress = dpDeedCashCoin.toInt()
            }
        }
    }
}
