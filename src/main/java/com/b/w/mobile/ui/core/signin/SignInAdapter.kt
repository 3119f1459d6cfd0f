package com.b.w.mobile.ui.core.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemHdSignBinding

/**
 * 签到天数适配器：已签到的天数显示为已签
 */
class SignInAdapter(context: Context) : BaseRecyclerViewAdapter<Int, ItemHdSignBinding>(context) {

    private var currentDay = 0

    init {
        setItems((1..7).toList())
    }

    fun setCurrentDay(day: Int) {
        currentDay = day
        notifyDataSetChanged()
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemHdSignBinding {
        return ItemHdSignBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemHdSignBinding, item: Int) {
        val signed = item <= currentDay
        viewBinding.dayLabel.text = item.toString()
        viewBinding.dayButton.alpha = if (signed) 0.5f else 1f
        viewBinding.dayLabel.background =
            if (signed) AppCompatResources.getDrawable(context, R.drawable.bg_sign_checked) else null
    }
}
