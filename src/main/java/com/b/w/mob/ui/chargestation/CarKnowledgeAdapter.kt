/*
 * Fills one inflated item layout per row with a Notice's title and content, through the base
 * adapter's createItemBinding and bindItem hooks.
 */
package com.b.w.mob.ui.chargestation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.address.Notice
import com.b.w.mob.ui.chargestation.databinding.ItemCarKnowledgeBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter

class CarKnowledgeAdapter(context: Context) :
    BaseRecyclerViewAdapter<Notice, ItemCarKnowledgeBinding>(context) {

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemCarKnowledgeBinding {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return ItemCarKnowledgeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemCarKnowledgeBinding, data: Notice) {
        viewBinding.titleView.text = data?.title
        viewBinding.contentView.text = data?.content
    }
}
