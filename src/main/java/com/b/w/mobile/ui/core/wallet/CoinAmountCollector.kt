/*
 * Collects integer coin counts from a flow and writes each one to the wallet screen, showing the
 * raw count in one text view and a converted amount in the formatted hint below it.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.flow.FlowCollector
import app.common.roundFloat as formatFloat

internal class CoinAmountCollector(
    private val activity: WalletActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        with(activity.viewBinding) {
            // For example, 12345 appears here unchanged, and the hint computes 1.2345 before
            // formatting.
            coinAmountText.text = value.toString()
            // The second line shows the coins divided by 10000, with two decimals
            withdrawHintText.text = activity.getString(
                R.string.wallet_cash_amount,
                (value.toFloat() / 10_000).formatFloat(2).toString()
            )
        }
    }
}
