/*
 * Renders each WithdrawItem as a selectable card row: createItemBinding inflates the row and
 * bindItem fills it. The highlight comes from selectedPosition, the status label text from the
 * item's flags and the amount from cash scaled down by 100. selectedPosition is state shared
 * between binding and clicks. A click overwrites it and then hands the item to the optional
 * WithdrawListener.
 */
package com.b.w.mobile.ui.core.wallet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.setVisible
import app.util.StringDecoder
import app.wallet.withdraw.WithdrawItem
import app.wallet.withdraw.WithdrawListener
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemWalletCWithdrawBinding
import java.text.DecimalFormat

class WalletCListAdapter(
    context: Context,
    private val walletListClickListener: WithdrawListener?
) : BaseRecyclerViewAdapter<WithdrawItem, ItemWalletCWithdrawBinding>(context) {
    /**
     * Index into items of the highlighted row; it starts at 0, so the first item is highlighted
     * until a click changes it.
     */
    var selectedPosition = 0
    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemWalletCWithdrawBinding {
        return ItemWalletCWithdrawBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemWalletCWithdrawBinding, data: WithdrawItem) {
        val cash = data.cash

        // indexOf matches by equality and returns the first hit, so equal items all resolve to the
        // earliest index and share its highlight.
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.apply {
                itemLayout.setBackgroundResource(R.drawable.Csss2476Css)
                statusLabel.setTextColor(context.resources.getColor(R.color.BbbbbBb210))
                statusLabel.background = context.resources.getDrawable(R.drawable.Cgg802g8gCg)
            }
        } else {
            viewBinding.apply {
                itemLayout.setBackgroundResource(R.drawable.Cpp64Cp0pp)
                statusLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                statusLabel.background = context.resources.getDrawable(R.drawable.CgCggg3984g)
            }
        }

        when {
            // Branches are tried in order and the first true flag wins, so an item with both huge
            // and novice set gets the huge text; every branch makes the label visible.
            data.huge -> {
                viewBinding.statusLabel.setVisible()
                viewBinding.statusLabel.text = StringDecoder.decode("", "")
            }
            data.mirage -> {
                viewBinding.statusLabel.setVisible()
                viewBinding.statusLabel.text = StringDecoder.decode("", "")
            }
            data.novice -> {
                viewBinding.statusLabel.setVisible()
                // Novice items pick between two texts on the same cash threshold of 30 used for
                // the amount below.
                if (cash > 30) {
                    viewBinding.statusLabel.text = StringDecoder.decode("", "")
                } else {
                    viewBinding.statusLabel.text = StringDecoder.decode("", "")
                }
            }
            data.fakeNovice -> {
                viewBinding.statusLabel.setVisible()
                if (cash > 30) {
                    viewBinding.statusLabel.text = StringDecoder.decode("", "")
                } else {
                    viewBinding.statusLabel.text = StringDecoder.decode("", "")
                }
            }
            else -> {
                viewBinding.statusLabel.setVisible()
                viewBinding.statusLabel.text = StringDecoder.decode("", "")
            }
        }

        // cash is divided by 100 as a Float: 250 becomes 2.5 and goes through a DecimalFormat,
        // while 25 becomes 0.25 and is shown with Float.toString.
        if (cash > 30) {
            val pattern = StringDecoder.decode("", "")
            val decimalFormat = DecimalFormat(pattern)
            val format = decimalFormat.format((cash / 100f))
            viewBinding.cashValue.text = format
        } else {
            viewBinding.cashValue.text = (cash / 100f).toString()
        }

        // The index is stored before the listener runs, so the listener already sees the new
        // selectedPosition; a null listener is skipped.
        viewBinding.itemLayout.setOnClickListener {
            selectedPosition = items.indexOf(data)
            walletListClickListener?.onWithdrawItem(data)
        }
    }
}
