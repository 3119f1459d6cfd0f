package com.b.w.mobile.ui.core.wallet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

// The lines of WalletActivityV2's winner ticker, one text view each
class TickerAdapter(private val context: Context) : BaseAdapter() {
    private val items = mutableListOf<String>()

    fun setItems(texts: List<String>) {
        items.clear()
        items.addAll(texts)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }
        view.text = items[position]
        return view
    }
}
