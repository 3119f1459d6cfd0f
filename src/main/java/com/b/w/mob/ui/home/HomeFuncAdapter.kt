/*
 * Binds each FunctionItem to a card row showing its icon, an optional adornment, title,
 * description and background colour. Taps are reported by funcAlias to the optional
 * FunctionCallback. The two overrides give BaseRecyclerViewAdapter its row inflation and its
 * binding logic.
 */
package com.b.w.mob.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mob.ui.home.databinding.ItemHomeFuncBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import app.common.setGone as hide
import app.common.setVisible
import ads.view.FunctionCallback
import ads.view.FunctionItem

class HomeFuncAdapter(
    context: Context,
    @JvmField val clickListener: FunctionCallback?
) : BaseRecyclerViewAdapter<FunctionItem, ItemHomeFuncBinding>(context) {

    override fun bindItem(viewBinding: ItemHomeFuncBinding, data: FunctionItem) {
        viewBinding.ivIcon.setImageResource(data.funcIconRes)
        // A resource id of 0 means there is no adornment. The else branch makes the view visible
        // again because a recycled row may have been hidden earlier.
        if (data.funcAdornRes == 0) {
            viewBinding.ivAdorn.hide()
        } else {
            viewBinding.ivAdorn.setVisible()
            viewBinding.ivAdorn.setImageResource(data.funcAdornRes)
        }
        viewBinding.tvTitle.text = data.funcTitle
        viewBinding.tvDescription.text = data.funcDesc
        viewBinding.cardView.setCardBackgroundColor(data.bgColor)
        // The listener is set again on every bind, so a recycled row reports its current item's
        // alias. A null clickListener makes taps do nothing.
        viewBinding.itemContainer.setOnClickListener {
            clickListener?.onFunctionSelected(data.funcAlias)
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemHomeFuncBinding {
        return ItemHomeFuncBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
