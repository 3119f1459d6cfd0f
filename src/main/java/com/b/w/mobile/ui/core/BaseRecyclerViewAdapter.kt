/*
 * Generic RecyclerView adapter that keeps its own mutable item list and builds holders from a
 * binding supplied by the subclass. Each bind goes to bindItem, or to bindItemWithPayloads when
 * payloads are present. Changes go through addItem or updateItems, which notify the view, and the
 * single stored click listener is only held here for subclasses to read.
 */
package com.b.w.mobile.ui.core

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.activitytracking.ValueCallback2

abstract class BaseRecyclerViewAdapter<E, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<BaseRecyclerViewHolder<VB>>() {
    val items = mutableListOf<E>()
    private var listener: ValueCallback2<E>? = null

    val itemClickListener: ValueCallback2<E>?
        get() = listener

    /**
     * setItemListener and setOnItemClickListener write the same field, so whichever call runs last
     * wins.
     */
    fun setItemListener(listener: ValueCallback2<E>?) {
        this.listener = listener
    }

    fun setOnItemClickListener(listener: ValueCallback2<E>?) {
        this.listener = listener
    }

    fun setItems(items: List<E>) {
        updateItems(items, true)
    }

    fun getItem(position: Int): E? {
        // Returns null only past the end of the list; a negative position still indexes the list
        // and throws.
        return if (position >= items.size) {
            null
        } else {
            items[position]
        }
    }

    fun addItem(item: E) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun updateItems(items: List<E>, clear: Boolean) {
        if (clear) {
            this.items.clear()
        }
        this.items.addAll(items)
        // Signals a full refresh even when only appending, so no per-item insert animations run.
        notifyDataSetChanged()
    }

    open fun bindItemWithPayloads(viewBinding: VB, item: E, payloads: List<Any>) {
        bindItem(viewBinding, item)
    }

    abstract fun bindItem(viewBinding: VB, item: E)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<VB>, position: Int) {
        bindItem(holder.binding, items[position])
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            bindItem(holder.binding, items[position])
        } else {
            bindItemWithPayloads(holder.binding, items[position], payloads)
        }
    }

    abstract fun createItemBinding(parent: ViewGroup, viewType: Int): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<VB> {
        return BaseRecyclerViewHolder(createItemBinding(parent, viewType))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
