/*
 * Fills each list row's optionText with an option string from BaseRecyclerViewAdapter and sends
 * that same string to itemClickListener when the row is tapped.
 */
package com.b.w.mobile.ui.crossword

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.crossword.databinding.ItemCrosswordOptionBinding

/**
 * @description 填空类型的选项适配器
 */
class CrosswordOptionsAdapter(
    context: Context
) : BaseRecyclerViewAdapter<String, ItemCrosswordOptionBinding>(context) {

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemCrosswordOptionBinding {
        return ItemCrosswordOptionBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemCrosswordOptionBinding, item: String) {
        viewBinding.optionText.text = item
        // The ?. call skips the callback while no itemClickListener is set, and the lambda passes
        // this row's own item value.
        viewBinding.optionRoot.setOnClickListener { itemClickListener?.onValue(item) }
    }

}
