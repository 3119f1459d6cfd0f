/*
 * Provides a generic RecyclerView adapter that keeps its rows in a mutable list and leaves view
 * creation and binding to subclasses through createBinding and bindItem. onCreateViewHolder wraps
 * each new binding in a BaseRvHolder. Both onBindViewHolder overloads hand that holder's binding
 * and the position back to the subclass. The add, append, set and replace methods change the list
 * and then notify RecyclerView.
 */
package com.b.w.mobile.ui.core

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.activitytracking.ValueCallback2 as ValueCallback

abstract class BaseRvAdapter<E, VB : ViewBinding>(
    val context: Context
) : RecyclerView.Adapter<BaseRvHolder<VB>>() {

    val items = ArrayList<E>()

    /**
     * Positions at or past the end give null, so a stale position after the list shrinks returns
     * null instead of throwing.
     */
    fun getItem(position: Int): E? {
        if (position >= items.size) return null
        return items[position]
    }

    abstract fun bindItem(viewBinding: VB, position: Int)

    /**
     * By default this ignores the payloads and does a full rebind; override it to apply partial
     * updates.
     */
    open fun bindItemWithPayloads(viewBinding: VB, position: Int, payloads: MutableList<Any>) {
        bindItem(viewBinding, position)
    }

    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseRvHolder<VB>, position: Int) {
        bindItem(holder.binding, position)
    }

    override fun onBindViewHolder(
        holder: BaseRvHolder<VB>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView passes an empty list when no partial change was requested, so that case
        // takes the full bind.
        if (payloads.isEmpty()) {
            bindItem(holder.binding, position)
        } else {
            bindItemWithPayloads(holder.binding, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRvHolder<VB> {
        return BaseRvHolder(createBinding(parent, viewType))
    }

    fun addItem(data: E) {
        this.items.add(data)
        // The new item's index is size minus one after the add, so a third item notifies position
        // 2.
        notifyItemInserted(this.items.size - 1)
    }

    fun appendItems(dataList: List<E>) {
        this.setItems(dataList, reset = false)
    }

    // When reset is true the current items are dropped before adding the new ones.
    fun setItems(dataList: List<E>, reset: Boolean) {
        if (reset) {
            this.items.clear()
        }

        this.items.addAll(dataList)
        // Even a plain append notifies a full data set change, so every visible row rebinds.
        notifyDataSetChanged()
    }

    fun replaceItems(dataList: List<E>) {
        this.items.clear()
        this.items.addAll(dataList)
        notifyDataSetChanged()
    }

    var itemClickListener: ValueCallback<E>? = null

    fun setClickListener(listener: ValueCallback<E>?) {
        this.itemClickListener = listener
    }

    /**
     * Has the same effect as setClickListener; both write itemClickListener.
     */
    fun setOnItemClickListener(listener: ValueCallback<E>?) {
        this.itemClickListener = listener
    }
}
