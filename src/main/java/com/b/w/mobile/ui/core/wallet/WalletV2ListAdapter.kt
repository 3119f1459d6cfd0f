/*
 * Shows withdrawal options as selectable tiles and reports which one the user taps. bindItem
 * compares each item's index in items with selectedPosition to pick the highlighted or normal
 * background and text colors. It then chooses an amount in cents from the item's flags and formats
 * it as whole units. A tap stores the tapped index in selectedPosition and passes the item to the
 * optional listener. The click handler does not rebind any rows itself.
 */
package com.b.w.mobile.ui.core.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setGone
import app.common.setVisible
import app.util.StringDecoder
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemWalletV2WithdrawBinding

class WalletV2ListAdapter(
    context: Context,
    onWalletV2ListClickListener: WithdrawListener?
) : BaseRecyclerViewAdapter<WithdrawItem, ItemWalletV2WithdrawBinding>(context) {

    @JvmField
    val listener2: WithdrawListener? = onWalletV2ListClickListener

    /**
     * Index into items of the highlighted tile. It starts at 0, so the first item is highlighted
     * until a tap.
     */
    var selectedPosition = 0

    override fun bindItem(viewBinding: ItemWalletV2WithdrawBinding, data: WithdrawItem) {
        // indexOf returns the first equal element, so equal duplicates share one index. An absent
        // item gives -1, which a tapped index never holds.
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.container.setBackgroundResource(R.drawable.bg_withdraw_item_selected)
            viewBinding.valueText.setTextColor(context.resources.getColor(R.color.withdraw_item_text_selected))
            viewBinding.unitText.setTextColor(context.resources.getColor(R.color.withdraw_item_text_selected))
        } else {
            viewBinding.container.setBackgroundResource(R.drawable.bg_withdraw_item_normal)
            viewBinding.valueText.setTextColor(context.resources.getColor(R.color.withdraw_item_text_normal))
            viewBinding.unitText.setTextColor(context.resources.getColor(R.color.withdraw_item_text_normal))
        }

        // Amount in cents; novice entries always show 1 unit
        val amountNormalTemp: Int
        // Branch order matters. huge is checked before mirage, and mirage before the novice flags.
        // Only huge hides cashText. Only huge and mirage use data.cash; every other case shows 100
        // cents.
        when {
            data.huge -> {
                setGone(viewBinding.cashText)
                amountNormalTemp = data.cash
            }

            data.mirage -> {
                setVisible(viewBinding.cashText)
                viewBinding.cashText.setText(StringDecoder.decode("", ""))
                amountNormalTemp = data.cash
            }

            data.novice || data.fakeNovice -> {
                setVisible(viewBinding.cashText)
                viewBinding.cashText.setText(StringDecoder.decode("", ""))
                amountNormalTemp = 100
            }

            else -> {
                setVisible(viewBinding.cashText)
                amountNormalTemp = 100
                viewBinding.cashText.setText(StringDecoder.decode("", ""))
            }
        }

        // For example, 500 cents divides evenly and shows "5" rather than "5.0", while 150 cents
        // shows 1.5f as "1.5".
        if (amountNormalTemp % 100 == 0) {
            viewBinding.valueText.setText((amountNormalTemp / 100).toString())
        } else {
            viewBinding.valueText.setText((amountNormalTemp / 100f).toString())
        }

        // The listener is set again on every bind, so a recycled view reports its current item.
        viewBinding.container.setOnClickListener {
            selectedPosition = items.indexOf(data)
            listener2?.onWithdrawItem(data)
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemWalletV2WithdrawBinding {
        return ItemWalletV2WithdrawBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
