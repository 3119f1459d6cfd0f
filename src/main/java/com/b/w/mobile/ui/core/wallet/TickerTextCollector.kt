/*
 * Fills the wallet's ticker from each emitted list of texts, replacing its adapter and restarting
 * the flipping on every emission.
 */
package com.b.w.mobile.ui.core.wallet

import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.flow.FlowCollector

class TickerTextCollector(private val activity: WalletActivityV2) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        showTickerTexts(value)
    }

    suspend fun showTickerTexts(texts: List<String>) {
        val adapter = TickerAdapter(activity)
        adapter.setItems(
            texts.map { activity.getString(R.string.wallet_ticker_text, (10..30).random(), it) })
        activity.viewBinding.ticker.setAdapter(adapter)
        activity.viewBinding.ticker.startFlipping()
    }
}
