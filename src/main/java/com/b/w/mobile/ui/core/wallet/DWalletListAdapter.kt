/*
 * Shows the withdraw options as a list and highlights the one whose index equals selectedPosition.
 * Each row shows an amount derived from a value divided by 100. When auto withdraw is on, the
 * first option starts selected. A tap stores the item's index in selectedPosition and passes the
 * item to the listener. WalletAdLoadListener later reads selectedPosition to pick the item it
 * pre-pays.
 */
package com.b.w.mobile.ui.core.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setGone
import app.common.setVisible
import app.util.StringDecoder
import app.wallet.withdraw.WalletWithdrawManager
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemDWalletNewWithdrawBinding

class DWalletListAdapter(context: Context, clickListener: WithdrawListener?) :
    BaseRecyclerViewAdapter<WithdrawItem, ItemDWalletNewWithdrawBinding>(context) {
    private val clickListener: WithdrawListener?
    var selectedPosition: Int = -1

    /**
     * A selectedPosition of -1 means nothing is selected. Auto withdraw preselects index 0, which
     * is also the item WalletAdLoadListener falls back to for -1.
     */
    init {
        if (WalletWithdrawManager.isAutoWithdraw()) {
            selectedPosition = 0
        }
        this.clickListener = clickListener
    }

    override fun createItemBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemDWalletNewWithdrawBinding {
        return ItemDWalletNewWithdrawBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun bindItem(viewBinding: ItemDWalletNewWithdrawBinding, item: WithdrawItem) {
        // Position is found with indexOf, so equal items all resolve to the first match's index.
        if (selectedPosition == items.indexOf(item)) {
            viewBinding.container.setBackgroundResource(R.drawable.bg_wallet_withdraw_selected)
        } else {
            viewBinding.container.setBackgroundResource(R.drawable.bg_wallet_withdraw_normal)
        }
        // Items that are neither huge nor mirage keep the default of 100 and so display 1.
        var price = 100
        if (item.huge) {
            viewBinding.statusText.setGone()
            price = item.cash
        } else if (item.mirage) {
            viewBinding.statusText.setGone()
            price = item.cash
        } else if (item.novice || item.fakeNovice) {
            viewBinding.statusText.setVisible()
            viewBinding.statusText.text = StringDecoder.decode("", "")
        } else {
            viewBinding.statusText.setGone()
        }
        // Whole multiples of 100 print without a fraction: 300 shows 3, while 250 shows 2.5.
        if (price % 100 == 0) {
            viewBinding.amountText.text = (price / 100).toString()
        } else {
            viewBinding.amountText.text = (price / 100f).toString()
        }
        viewBinding.container.setOnClickListener { v: View? -> handleItemClick(item, v) }
    }

    /**
     * Only the stored index changes here; row backgrounds update when items are bound again.
     */
    private fun handleItemClick(item: WithdrawItem, v: View?) {
        selectedPosition = items.indexOf(item)
        if (clickListener != null) {
            clickListener.onWithdrawItem(item)
        }
    }


}
