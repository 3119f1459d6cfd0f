package com.b.w.mobile.ui.core.dialog.luckydraw

import ad.config.TextAppender
import FennoTia.CashConfig
import app.common.setGone
import app.common.setVisible
import app.util.StringDecoder
import app.logging.Logger.AdLogger
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemLuckyDrawBinding

/**
 * RecyclerView adapter for cash amount selection in lucky draw dialog
 * Each item displays a cash amount and a flag-driven indicator view
 */
class LuckyDrawAdapter(context: Context) : BaseRecyclerViewAdapter<CashConfig, ItemLuckyDrawBinding>(context) {

    @JvmField
    var selectedIndex: Int = -1

    /**
     * Select an item at the specified position
     * Updates the visual selection state
     */
    fun selectItem(selectIndex: Int) {
        AdLogger.log(TextAppender.appendJoined("", "", StringBuilder(), selectIndex))
        if (selectedIndex != selectIndex) {
            val oldIndex = selectedIndex
            selectedIndex = selectIndex
            if (oldIndex >= 0) {
                notifyItemChanged(oldIndex, 1)
            }
            if (selectedIndex >= 0) {
                notifyItemChanged(selectedIndex, 1)
            }
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemLuckyDrawBinding {
        return ItemLuckyDrawBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemLuckyDrawBinding, data: CashConfig) {
        // Zero shows a fixed text; other amounts are shown divided by 100
        if (data.getCashValue() == 0) {
            viewBinding.tvAmount.setText(StringDecoder.decode("", ""))
        } else if (data.getCashValue() % 100 == 0) {
            viewBinding.tvAmount.setText((data.getCashValue() / 100).toString())
        } else {
            viewBinding.tvAmount.setText((data.getCashValue().toFloat() / 100f).toString())
        }

        // Show/hide the indicator view based on the item's flag
        if (data.isEnabled()) {
            setVisible(viewBinding.stateView)
        } else {
            setGone(viewBinding.stateView)
        }

        // Update selection state
        bindItemWithPayloads(viewBinding, data, emptyList())
    }

    override fun bindItemWithPayloads(viewBinding: ItemLuckyDrawBinding, data: CashConfig, payloads: List<Any>) {
        val position = items.indexOf(data)
        val isSelected = position == selectedIndex
        if (isSelected) {
            viewBinding.ivSelect.setImageResource(R.drawable.ic_lucky_draw_selected)
        } else {
            viewBinding.ivSelect.setImageResource(R.drawable.ic_lucky_draw_normal)
        }
    }
}
