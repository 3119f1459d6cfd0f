/*
 * Binds CalendarDay items to sign-in calendar cells, choosing label text, background and button
 * opacity from each day's state, and forwards taps on either view to onItemClick. markAsUsed sets
 * a day to state 2 and asks RecyclerView to rebind that row.
 */
package com.b.w.mobile.ui.core.hundred

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import period.tracker.CalendarDay
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemHdSignBinding
import app.util.StringDecoder

/**
 * 签名本日历适配器
 */
class SignAdapter(context: Context) : BaseRecyclerViewAdapter<CalendarDay, ItemHdSignBinding>(context) {

    /**
     * Default no-op, so taps do nothing until a handler is assigned.
     */
    var onItemClick: ((CalendarDay) -> Unit) = {}

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemHdSignBinding {
        val item = ItemHdSignBinding.inflate(LayoutInflater.from(context), parent, false)
        return item
    }

    override fun bindItem(viewBinding: ItemHdSignBinding, data: CalendarDay) {
        // 点击事件
        viewBinding.dayButton.setOnClickListener { onItemClick(data) }
        viewBinding.dayLabel.setOnClickListener { onItemClick(data) }

        // 设置透明度
        val alpha = if (data.state == 0) 1f else 0.5f
        // States other than 0, 1 or 2 keep this alpha and leave label text and background as last
        // bound.
        viewBinding.dayButton.alpha = alpha

        // 根据状态设置显示
        when (data.state) {
            0 -> {
                viewBinding.dayButton.alpha = 1f
                viewBinding.dayLabel.text = data.day
                viewBinding.dayLabel.background = null
            }
            1 -> {
                viewBinding.dayButton.alpha = 1f
                viewBinding.dayLabel.text = StringDecoder.decode("", "")
                viewBinding.dayLabel.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_sign_checked
                )
            }
            2 -> {
                viewBinding.dayButton.alpha = 0.5f
                viewBinding.dayLabel.text = StringDecoder.decode("", "")
                viewBinding.dayLabel.background = null
            }
        }
    }

    /**
     * 标记指定日期为已使用
     */
    fun markAsUsed(item: CalendarDay) {
        // indexOf relies on CalendarDay equality; the state is changed before notifyItemChanged so
        // the rebind sees state 2 (half-opaque, no background).
        val index = items.indexOf(item)
        item.state = 2
        notifyItemChanged(index)
    }
}
